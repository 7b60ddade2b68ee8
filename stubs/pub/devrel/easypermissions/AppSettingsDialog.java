/* Stand-in for EasyPermissions 0.x (not served): the members this app calls, written from its callers. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {
    private final AlertDialog mDialog;

    private AppSettingsDialog(final Builder b) {
        mDialog = new AlertDialog.Builder(b.mActivity)
                .setTitle(b.mTitle)
                .setMessage(b.mRationale)
                .setPositiveButton(b.mPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the library, which opens the settings screen with
                        // startActivityForResult under its own request code, this stub uses
                        // startActivity, so the host's onActivityResult gets nothing back.
                        b.mActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", b.mActivity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(b.mNegative, b.mNegativeListener)
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Activity mActivity;
        private final String mRationale;
        private String mTitle;
        private String mPositive;
        private String mNegative;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Activity activity, String rationale) {
            mActivity = activity;
            mRationale = rationale;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            mPositive = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegative = text;
            mNegativeListener = listener;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}

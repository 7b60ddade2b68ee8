/*
 * Activity that inflates activity_binding_card and reports each lifecycle step to Callback,
 * calling super first in every override so the platform work is done before the report.
 */
package com.talrivel.weishiedu.activity;

import android.app.Activity;
import android.os.Bundle;

import com.blueware.agent.android.instrumentation.Instrumented;
import com.oneapm.agent.android.ruem.callback.Callback;
import com.talrivel.weishiedu.R;

@Instrumented
public class BindingCardActivity extends Activity {
    /**
     * Reports through the no-argument onCreate().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_card);
        // Runs after setContentView, so the report comes once the layout is in place.
        onCreate();
    }

    /**
     * A public no-argument overload, separate from the lifecycle method, that passes this activity
     * to Callback.onCreate.
     */
    public void onCreate() {
        Callback.onCreate(this);
    }

    @Override
    public void onPause()
    {
        // Every override below follows the same order: platform lifecycle first, then the matching
        // Callback method with this activity.
        super.onPause();
        Callback.onPause (this);
    }

    @Override
    public void onPostCreate( Bundle savedInstanceState )
    {
        super.onPostCreate (savedInstanceState);
        // The saved state is forwarded as well, so Callback sees the same Bundle the activity
        // received.
        Callback.onPostCreate (this, savedInstanceState);
    }

    @Override
    public void onPostResume()
    {
        super.onPostResume();
        Callback.onPostResume (this);
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        Callback.onRestart (this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Callback.onResume (this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Callback.onStart (this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Callback.onStop (this);
    }
}

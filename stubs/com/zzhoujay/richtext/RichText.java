/* Stand-in for zzhoujay's RichText 3.0 (not served): shows HTML in a TextView with android.text.Html (no image loading); makes its cache folder and keeps the texts bound to a tag until they are cleared. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {
    private static final Map<Object, List<TextView>> BOUND = new HashMap<>();
    private final String html;
    private Object tag;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public void into(TextView textView) {
        textView.setText(html == null ? "" : Html.fromHtml(html));
        if (tag != null) {
            if (!BOUND.containsKey(tag)) {
                BOUND.put(tag, new ArrayList<>());
            }
            BOUND.get(tag).add(textView);
        }
    }

    /** Stops showing the texts bound to tag. */
    public static void clear(Object tag) {
        List<TextView> views = BOUND.remove(tag);
        if (views != null) {
            for (TextView view : views) {
                view.setText(null);
            }
        }
    }

    public static void recycle() {
        BOUND.clear();
    }
}

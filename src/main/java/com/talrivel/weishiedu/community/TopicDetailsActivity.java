/*
 * Topic details screen: a PlainActivity titled 话题详情.
 */
package com.talrivel.weishiedu.community;

import com.talrivel.weishiedu.activity.PlainActivity;

public class TopicDetailsActivity extends PlainActivity {

    public TopicDetailsActivity() {
        super("话题详情");
    }
}

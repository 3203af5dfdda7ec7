package com.miveto.info.tv;

import activity.BaseActivity;

import app.wrapper.TypedHolder;

import android.os.Bundle;

/**
 * TV player; TypedHolder hands it the url with any kind other than the phone's 11.
 */
public class TvPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playIntent(new TypedHolder(12, this));
    }
}

/*
 * Phone player screen: on creation it registers itself as the application's open player and starts
 * the intent's channel through a TypedHolder of kind 11; on destruction it unregisters itself.
 */
package com.miveto.info;

import activity.BaseActivity;

import app.wrapper.TypedHolder;

import android.os.Bundle;

import com.miveto.info.app.ProApplication;

/**
 * Phone player; ProApplication.playerActivity holds it while it is open.
 */
public class PlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProApplication) getApplication()).playerActivity = this;
        playIntent(new TypedHolder(11, this));
    }

    @Override
    protected void onDestroy() {
        ProApplication app = (ProApplication) getApplication();
        // Clears the reference only if it still points here, so a newer player that registered
        // itself meanwhile stays registered.
        if (app.playerActivity == this) {
            app.playerActivity = null;
        }
        super.onDestroy();
    }
}

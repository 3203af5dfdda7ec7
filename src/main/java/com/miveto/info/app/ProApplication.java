/*
 * Application subclass that calls Bootstrap.init with the application context when the process
 * starts. It holds public fields shared across screens, and TvActivity sets channels and clears
 * categories on them.
 */
package com.miveto.info.app;

import startup.Bootstrap;

import main.AppConfig;

import android.app.Application;

import com.miveto.info.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class ProApplication extends Application {

    public List categories;
    public ArrayList channels;
    public ArrayList favorites;
    public String currentUrl;
    public String currentName, currentTitle;
    public PlayerActivity playerActivity;
    public AppConfig config;

    @Override
    public final void onCreate() {
        super.onCreate();
        Bootstrap.init(getApplicationContext());
    }
}

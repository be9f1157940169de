package sybeto.huozhu.core;

import android.app.Application;

/** The application class that the plug-ins' own applications extend. */
public class BaseApplication extends Application {
}

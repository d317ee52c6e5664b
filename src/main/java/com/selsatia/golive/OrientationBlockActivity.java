package com.selsatia.golive;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class OrientationBlockActivity extends DaggerAppCompatActivity {
}

package com.fentevel;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import unnamed.MainActivityContent;

/**
 * The launcher activity: its content is MainActivityContent mode 1 (theme, surface, navigation host), which
 * reads the intent the activity was started or last re-launched with from launchIntent.
 */
public class MainActivity extends ComponentActivity {
    /** Stability flag of this class as the Compose compiler records it; MainActivityContent reads it. */
    public static int stability;

    public final MutableState launchIntent = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchIntent.setValue(getIntent());
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(-1402366543, true, new MainActivityContent(this, 1)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        launchIntent.setValue(intent);
    }
}

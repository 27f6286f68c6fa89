package com.cylerex.master.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylerex.master.R;

import org.jetbrains.annotations.Nullable;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
		getWindow().setBackgroundDrawableResource(R.color.background_base);
	}
	
	@Override
	public void attachBaseContext(@Nullable Context newBase) {
		// Any null along this chain skips the override, and super still receives newBase
		// unchanged.
		Resources res = newBase != null ? newBase.getResources() : null;
		Configuration config = res != null ? res.getConfiguration() : null;
		
		if (config != null) {
			// Ignore the system font size setting
			config.fontScale = 1f;
		}
		// The scale is set before attaching, so the base context carries the pinned value.
		super.attachBaseContext(newBase);
	}
}

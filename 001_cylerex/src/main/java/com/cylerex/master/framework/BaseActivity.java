package com.cylerex.master.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylerex.master.R;

import org.jetbrains.annotations.Nullable;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		// The base context is built from the pinned configuration, so its resources use it.
		super.attachBaseContext(config != null ? newBase.createConfigurationContext(config) : newBase);
	}
}

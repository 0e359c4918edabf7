/*
 * Holds fixed export settings as statics assigned once in the static block; the Companion getters
 * forward to the static getters, so both read the same values.
 */
package com.like.video.maker.slowmotion.ext;

import android.os.Environment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExportConfig {
	private static final boolean DEBUG;
	private static final String OUTPUT_PATH;
	private static int EXPORT_MODE;
	private static int DEFAULT_DURATION;
	private static int MAX_CLIPS;
	private static int MIN_DURATION;
	private static long MAX_DURATION;
	public static final ExportConfig.Companion Companion = new ExportConfig.Companion(null);

	static {
		DEBUG = false;
		// Built once at class load, so the timestamp in the file name is fixed and every
		// getOutputPath call returns the same path for the life of the process.
		OUTPUT_PATH = Environment.getExternalStorageDirectory() + "/movies/" + System.currentTimeMillis() + ".mp4";
		EXPORT_MODE = 1;

		// Default and minimum durations both come to 3 * 1000 = 3000.
		DEFAULT_DURATION = 3 * 1000;
		MAX_CLIPS = 10;
		MIN_DURATION = 3 * 1000;
		// 5 * 60 * 1000 = 300000, held in a long unlike the other int limits.
		MAX_DURATION = 5 * 60 * 1000;
	}



	public static final int getMaxClips() {
		return MAX_CLIPS;
	}

	public static final String getOutputPath() {
		return OUTPUT_PATH;
	}

	public static final int getDefaultDuration() {
		return DEFAULT_DURATION;
	}

	public static final int getExportMode() {
		return EXPORT_MODE;
	}

	public static final long getMaxDuration() {
		return MAX_DURATION;
	}

	public static final int getMinDuration() {
		return MIN_DURATION;
	}

	public static final boolean isDebug() {
		return DEBUG;
	}

	public static final class Companion {
		public final int getMaxClips() {
			return ExportConfig.getMaxClips();
		}

		public final String getOutputPath() {
			return ExportConfig.getOutputPath();
		}

		public final int getDefaultDuration() {
			return ExportConfig.getDefaultDuration();
		}

		public final int getExportMode() {
			return ExportConfig.getExportMode();
		}

		public final long getMaxDuration() {
			return ExportConfig.getMaxDuration();
		}

		public final int getMinDuration() {
			return ExportConfig.getMinDuration();
		}

		public final boolean isDebug() {
			return ExportConfig.isDebug();
		}

		private Companion() {
		}

		/**
		 * Constructor taking an unused marker; the Companion field initializer calls it with null.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}

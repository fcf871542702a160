/*
 * Holds the vad settings and writes them in two JSON shapes: a short launch object and a fuller
 * create object. The resource path comes from the shared AIConfig instance, which is fetched on
 * first use.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.util.CubeUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Vad {

	private boolean vadEnable = false;
	private String vadPath;
	private int speechLowSeek;
	private int sampleRate;
	private boolean strip;
	private long refDuration;

	private AIConfig mConfig;

	/**
	 * Caches the AIConfig instance so later calls reuse it.
	 */
	private AIConfig getConfig() {
		if (mConfig == null) {
			mConfig = AIConfig.getInstance();
		}
		return mConfig;
	}

	public Vad(boolean vadEnable) {
		setStrip(false);
		setRefDuration(0);
		setVadEnable(vadEnable);
		// Defaults are strip off, refDuration 0, speechLowSeek 60 and sampleRate 16000; only
		// vadEnable comes from the caller.
		setSpeechLowSeek(60);
		setSampleRate(16000);

		// Without a configured resource, vadPath stays null.
		if (getConfig().getVadRes() != null) {
			setVadPath(new File(getConfig().getVadRes()).getAbsolutePath());
		}
	}

	public boolean isVadEnable() {
		return vadEnable;
	}

	public void setVadEnable(boolean vadEnable) {
		this.vadEnable = vadEnable;
	}

	public String getVadPath() {
		return vadPath;
	}

	public void setVadPath(String vadPath) {
		this.vadPath = vadPath;
	}

	public int getSpeechLowSeek() {
		return speechLowSeek;
	}

	public void setSpeechLowSeek(int speechLowSeek) {
		this.speechLowSeek = speechLowSeek;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public boolean getStrip() {
		return strip;
	}

	public void setStrip(boolean strip) {
		this.strip = strip;
	}

	public long getRefDuration() {
		return refDuration;
	}

	public void setRefDuration(long refDuration) {
		this.refDuration = refDuration;
	}

	public JSONObject toLaunchJsonObject() throws JSONException {
		JSONObject json = new JSONObject();
		// The key is vadEnable here but enable in the create object.
		json.put("vadEnable", isVadEnable() ? 1 : 0);
		json.put("refDuration", getRefDuration());
		return json;
	}

	public JSONObject toCreateJsonObject() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("enable", isVadEnable() ? 1 : 0);
		// A missing path is an error only when CubeUtil.isVadRequired() holds and vad is enabled.
		// Otherwise a null path goes to put, which in org.json removes "res" rather than writing
		// null.
		if (CubeUtil.isVadRequired() && isVadEnable() && getVadPath() == null) {
			throw new JSONException("vad not exist!");
		}
		json.put("res", getVadPath());
		json.put("speechLowSeek", getSpeechLowSeek());
		json.put("sampleRate", getSampleRate());
		json.put("strip", getStrip() ? 1 : 0);

		return json;
	}
}

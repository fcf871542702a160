/*
 * Collects engine creation settings, either as typed sections (key, provision, cloud, native, vad,
 * prof) or as a raw JSON string, and renders them as creation JSON. The no-argument and server
 * constructors build an online layout with a cloud section and no native one; the list constructor
 * builds the offline layout the other way round. The JSON-string constructor sets isManual and
 * creates no sections, so the guarded getters return null, 0 or false and the guarded setters do
 * nothing. getSupportCoreTypes derives core types from whichever of cloud or native is present.
 */
package com.lanvatia.cube.param;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.pattern.Cloud;
import com.lanvatia.cube.pattern.Key;
import com.lanvatia.cube.pattern.Native;
import com.lanvatia.cube.pattern.Prof;
import com.lanvatia.cube.pattern.Protocol;
import com.lanvatia.cube.pattern.Provision;
import com.lanvatia.cube.pattern.Vad;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引擎创建参数
 * 
 * 
 */
public class CoreCreateParam extends CoreParam {

	static final String TAG = "CoreCreateParam";

	/**
	 * 是否手工设置值
	 */
	private boolean isManual;

	/**
	 * 云端创建参数
	 */
	private Cloud _cloud;
	/**
	 * 密匙设置
	 */
	private Key _key;
	/**
	 * 本地离线评测
	 */
	private Native _native;
	/**
	 * 声音检测
	 */
	private Vad _vad;
	/**
	 * 性能取证
	 */
	private Prof _prof;

	/**
	 * Reached through getProvision1/setProvision1 because the public no-argument getProvision
	 * already returns the path String, and Java cannot overload on return type alone.
	 */
	private Provision _provision;

	private Key getKey() {
		return _key;
	}

	private void setKey(Key key) {
		_key = key;
	}

	private Provision getProvision1() {
		return _provision;
	}

	private void setProvision1(Provision provision) {
		_provision = provision;
	}

	private Cloud getCloud() {
		return _cloud;
	}

	private void setCloud(Cloud cloud) {
		_cloud = cloud;
	}

	private Native getNative() {
		return _native;
	}

	private void setNative(Native nat) {
		_native = nat;
	}

	private Vad getVad() {
		return _vad;
	}

	private void setVad(Vad vad) {
		_vad = vad;
	}

	private Prof getProf() {
		return _prof;
	}

	private void setProf(Prof prof) {
		_prof = prof;
	}

	/**
	 * 获取应用标识
	 * 
	 * @return
	 */
	public String getAppKey() {
		// In manual mode no Key exists, so the guard avoids dereferencing null; otherwise the
		// value comes from the Key section.
		return isManual ? null : getKey().getAppKey();
	}

	/**
	 * 设置应用标识
	 * 
	 * @param appKey
	 */
	public void setAppKey(String appKey) {
		// Needs a Key section, which every constructor except the JSON-string one creates.
		getKey().setAppKey(appKey);
	}

	/**
	 * 获取应用密匙
	 * 
	 * @return
	 */
	public String getSecretKey() {
		return isManual ? null : getKey().getSecretKey();
	}

	/**
	 * 设置应用密钥
	 * 
	 * @param secretKey
	 */
	public void setSecretKey(String secretKey) {
		getKey().setSecretKey(secretKey);
	}

	/**
	 * 获取应用配置
	 * 
	 * @return
	 */
	public String getProvision() {
		return isManual ? null : getProvision1().getProvisionPath();
	}

	/**
	 * 设置应用配置
	 * 
	 * @param provision
	 */
	public void setProvision(String provision) {
		getProvision1().setProvisionPath(provision);
	}

	/**
	 * 云端开启状态
	 * 
	 * @return
	 */
	public boolean isCloudEnable() {
		// With the offline constructor _cloud is null, so the cloud is reported off, and the other
		// cloud getters and setters need a cloud constructor.
		return isManual || _cloud == null ? false : getCloud().isEnable();
	}

	/**
	 * 设置云端开启
	 * 
	 * @param enable
	 */
	public void setCloudEnable(boolean enable) {
		// Needs the cloud section, so it works only on objects from the two online constructors.
		getCloud().setEnable(enable);
	}

	/**
	 * 云端服务器
	 * 
	 * @return
	 */
	public String getCloudServer() {
		return isManual ? null : getCloud().getServer();
	}

	/**
	 * 设置云端服务器
	 * 
	 * @param server
	 */
	public void setCloudServer(String server) {
		getCloud().setServer(server);
	}

	/**
	 * 通信协议
	 * 
	 * @return
	 */
	public Protocol getCloudProtocol() {
		return isManual ? null : getCloud().getProtocol();
	}

	/**
	 * 设置协议
	 * 
	 * @param protocol
	 */
	public void setCloudProtocol(Protocol protocol) {
		getCloud().setProtocol(protocol);
	}

	/**
	 * 服务列表
	 * 
	 * @return
	 */
	public String getCloudServerList() {
		return isManual ? null : getCloud().getServerList();
	}

	/**
	 * 设置服务列表
	 * 
	 * @param serverList
	 */
	public void setCloudServerList(String serverList) {
		getCloud().setServerList(serverList);
	}

	/**
	 * 获取链接超时时间
	 * 
	 * @return
	 */
	public int getCloudConnectTimeout() {
		// Returns 0 in manual mode, where no cloud section exists.
		return isManual ? 0 : getCloud().getConnectTimeout();
	}

	/**
	 * 设置链接超时时间
	 * 
	 * @param connectTimeout
	 */
	public void setCloudConnectTimeout(int connectTimeout) {
		// The guard covers manual mode only; an offline object also has no cloud section, so this
		// still needs an online constructor.
		if (isManual)
			return;

		getCloud().setConnectTimeout(connectTimeout);
	}

	/**
	 * 获取设置服务端处理超时时间
	 * 
	 * @return
	 */
	public int getCloudServerTimeout() {
		return isManual ? 0 : getCloud().getServerTimeout();
	}

	/**
	 * 设置服务端处理超时时间
	 * 
	 * @param serverTimeout
	 */
	public void setCloudServerTimeout(int serverTimeout) {
		if (isManual)
			return;

		getCloud().setServerTimeout(serverTimeout);
	}

	/**
	 * 获取离线开关的状态
	 * 
	 * @return
	 */
	public boolean isNativeEnable() {
		// In the cloud constructors _native is null, so native is reported off, and the other
		// native getters and setters need the offline constructor.
		return isManual || _native == null ? false : getNative().isEnable();
	}

	/**
	 * 设置引擎本地离线开关
	 * 
	 * @param enable
	 */
	public void setNativeEnable(boolean enable) {
		// Needs the native section, which only the list constructor creates.
		if (isManual)
			return;

		getNative().setEnable(enable);
	}

	/**
	 * 获取本地离线离线引擎资源列表
	 * 
	 * @return
	 */
	public List<NativeResource> getNativeResources() {
		return isManual ? null : getNative().getNativeResources();
	}

	/**
	 * 设置本地离线引擎资源列表
	 * 
	 * @param nativeResources
	 */
	public void setNativeResources(List<NativeResource> nativeResources) {
		if (isManual)
			return;

		getNative().setNativeResources(nativeResources);
	}

	/**
	 * 声音检测是否开启
	 * 
	 * @return
	 */
	public boolean isVadEnable() {
		// Every non-manual constructor creates a Vad, so manual mode is the only case that needs
		// the guard.
		return isManual ? false : getVad().isVadEnable();
	}

	/**
	 * 开启离线声音检测，请配置离线资源
	 * 
	 * @param enable
	 */
	public void setVadEnable(boolean enable) {
		if (isManual)
			return;

		getVad().setVadEnable(enable);
	}

	/**
	 * 获取离线声音检测资源
	 * 
	 * @return
	 */
	public String getVadResPath() {
		return isManual ? null : getVad().getVadPath();
	}

	/**
	 * 设置离线声音检测资源路径
	 * 
	 * @param vadResPath
	 */
	public void setVadResPath(String vadResPath) {
		if (isManual)
			return;

		getVad().setVadPath(vadResPath);
	}

	/**
	 * 获取离线声音检测低音量探测长度
	 * 
	 * @return
	 */
	public int getVadSpeechLowSeek() {
		return isManual ? 0 : getVad().getSpeechLowSeek();
	}

	/**
	 * 设置离线声音检测低音量探测长度
	 * 
	 * @param speechLowSeek
	 */
	public void setVadSpeechLowSeek(int speechLowSeek) {
		if (isManual)
			return;

		getVad().setSpeechLowSeek(speechLowSeek);
	}

	/**
	 * 获取离线声音检测使用的录音采样率
	 * 
	 * @return
	 */
	public int getVadSampleRate() {
		return isManual ? 0 : getVad().getSampleRate();
	}

	/**
	 * 设置离线声音检测使用的录音采样率
	 * 
	 * @param sampleRate
	 */
	public void setVadSampleRate(int sampleRate) {
		if (isManual)
			return;

		getVad().setSampleRate(sampleRate);
	}

	/**
	 * 获取是否剥离空白音
	 * 
	 * @return
	 */
	public boolean isVadStrip() {
		return isManual ? false : getVad().getStrip();
	}

	/**
	 * 设置剥离空白音/噪音段
	 * 
	 * @param strip
	 */
	public void setVadStrip(boolean strip) {
		if (isManual)
			return;

		getVad().setStrip(strip);
	}

	/**
	 * 性能取证开关
	 * 
	 * @return
	 */
	public boolean isProfEnable() {
		// Every non-manual constructor creates a Prof, so the guard covers the only null case.
		return isManual ? false : getProf().isEnable();
	}

	/**
	 * 设置性能取证开关
	 * 
	 * @param enable
	 */
	public void setProfEnable(boolean enable) {
		if (isManual)
			return;

		getProf().setEnable(enable);
	}

	/**
	 * 性能取证导出
	 * 
	 * @return
	 */
	public String getProfOutput() {
		return isManual ? null : getProf().getOutput();
	}

	/**
	 * 性能取证导出路径
	 * 
	 * @param output
	 */
	public void setProfOutput(String output) {
		if (isManual)
			return;

		getProf().setOutput(output);
	}

	/**
	 * 构造云端引擎创建参数
	 * 
	 */
	public CoreCreateParam() {
		// Default online layout: no native section, the cloud points at a built-in default server,
		// and vad is off. Key and Provision start as new default instances for the setters to
		// fill.
		setNative(null);
		setOnline(true);
		setKey(new Key());
		setProvision1(new Provision());
		setCloud(new Cloud("ws://cloud.lanvatia.com:8080"));
		setVad(new Vad(false));
		setProf(new Prof());
	}

	/**
	 * 手工设置
	 * 
	 * @param server
	 * @param connectTimeout
	 * @param serverTimeout
	 * @param vadEnable
	 */
	public CoreCreateParam(String server, int connectTimeout,
			int serverTimeout, boolean vadEnable) {
		// Same as the default constructor, except that the cloud server and both timeouts come
		// from the arguments and vad follows vadEnable.
		setNative(null);
		setOnline(true);
		setKey(new Key());
		setProvision1(new Provision());
		setCloud(new Cloud(server, connectTimeout, serverTimeout));
		setVad(new Vad(vadEnable));
		setProf(new Prof());
	}

	/**
	 * 构造本地离线引擎创建参数
	 * 
	 * @param nativeResources
	 * @param vadEnable
	 */
	public CoreCreateParam(List<NativeResource> nativeResources,boolean vadEnable) {
		// Offline layout: with no cloud section, getCoreCreateParams omits the cloud key and
		// getSupportCoreTypes falls through to the resource list.
		setCloud(null);
		setOnline(false);
		setKey(new Key());
		setNative(new Native(nativeResources));
		setProvision1(new Provision());
		setVad(new Vad(vadEnable));
		setProf(new Prof());
	}

	/**
	 * 根据配置构造引擎创建参数，手工设置相关值
	 * 
	 * @param jsonConfig
	 */
	public CoreCreateParam(String jsonConfig) {
		// Set first, so every guarded accessor short-circuits; no sections are built, and
		// unguarded typed access would hit null.
		isManual = true;
		setJsonConfig(jsonConfig);
		try {
			JSONObject json = new JSONObject(jsonConfig);
			// Online is true exactly when the top-level JSON has a cloud key, and appKey,
			// secretKey and userId are copied into getConfig() only when present. On a parse
			// error, the failure is only printed, and jsonConfig stays stored because it was set
			// before the try.
			setOnline(json.has("cloud"));
			if (json.has("appKey"))
				getConfig().setAppKey(json.getString("appKey"));

			if (json.has("secretKey"))
				getConfig().setSecretKey(json.getString("secretKey"));

			if (json.has("userId"))
				getConfig().setUserId(json.getString("userId"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilt on each getCoreCreateParams call; insertJson writes into it, so it must be assigned
	 * before insertJson runs.
	 */
	private volatile JSONObject engineParams;

	/**
	 * 追加指定JsonObject的值到当前JsonObject里
	 * 
	 * @param from
	 * @throws JSONException
	 */
	private void insertJson(JSONObject from) throws JSONException {

		if (from == null)
			return;

		// Existing keys are overwritten, so if Provision emits a key that Key also emits, the
		// Provision value wins because it is inserted second.
		Iterator<String> keys = from.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			engineParams.put(key, from.get(key));
		}
	}

	@Override
	public String getCoreCreateParams() throws JSONException {
		// A stored JSON config takes over completely; the typed sections are not consulted.
		if (this.jsonConfig != null)
			return this.jsonConfig;

		// Example: for the offline constructor, the result holds Key and Provision entries at top
		// level, plus native, vad and prof objects and no cloud object.
		engineParams = new JSONObject();

		/* 密匙 */
		if (_key != null)
			insertJson(getKey().toJsonObject());
		/* 账号 */
		if (_provision != null)
			insertJson(getProvision1().toJsonObject());
		/* 云端 */
		if (_cloud != null)
			engineParams.put("cloud", getCloud().toJsonObject());
		/* 离线 */
		if (_native != null)
			engineParams.put("native", getNative().toJsonObject());

		/* 内置Vad业务 */
		if (_vad != null)
			engineParams.put("vad", getVad().toCreateJsonObject());

		/* 性能取证 */
		if (_prof != null)
			engineParams.put("prof", getProf().toJsonObject());

		return engineParams.toString();
	}

	@Override
	public String getCoreLaunchParams() throws JSONException {
		// A creation parameter object never produces launch parameters; every call throws.
		throw new JSONException("Forbiddened.");
	}

	public CoreType[] getSupportCoreTypes() {

		// Cloud takes precedence: an online object reports this fixed list of seven types,
		// whatever native holds.
		if (_cloud != null)
			return new CoreType[] { CoreType.en_word_score,
					CoreType.en_sent_score, CoreType.en_pred_score,
					CoreType.en_sent_syn, CoreType.cn_word_score,
					CoreType.cn_sent_score, CoreType.cn_sent_syn };

		if (_native != null) {
			List<NativeResource> resources = _native.getNativeResources();
			// A null or empty list gives null rather than an empty array.
			if (resources == null || resources.isEmpty())
				return null;

			CoreType[] coreTypes = new CoreType[resources.size()];
			// Slots come from indexOf, which returns the first equal element; with duplicate
			// resources both write the same slot and a later slot stays null.
			for (NativeResource nr : resources)
				coreTypes[resources.indexOf(nr)] = nr.getCoreType();

			return coreTypes;
		}

		// Reached only when neither cloud nor native exists, as in manual mode.
		return null;
	}

}

/*
 * Opens tutoring and recommended resources for a view that implements IBaseResourceView.
 * openResource first checks the catalog's transcode status, then routes by resource type and
 * third-party flag. Third-party media play from the catalog URL, and third-party documents and
 * other resources open in a web page. Own videos, audio and documents are looked up over the
 * network. A video lookup takes two requests: getVideoInfo fetches the file list, and getVideoUrl
 * fetches playable URLs for the chosen file. Results are cached per asset id in two maps, and
 * every playback passes a network check that defers to the view on mobile data.
 */
package com.nd.android.slp.teacher.presenter;

import android.text.TextUtils;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.biz.SlpTeacherNetBiz;
import com.nd.android.slp.teacher.constant.EDocumentFileType;
import com.nd.android.slp.teacher.constant.EDocumentType;
import com.nd.android.slp.teacher.constant.EResCatalogType;
import com.nd.android.slp.teacher.constant.EVideoFileType;
import com.nd.android.slp.teacher.entity.resource.DocumentFileInfo;
import com.nd.android.slp.teacher.entity.resource.DocumentUrlInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceInfo;
import com.nd.android.slp.teacher.entity.resource.VideoFileInfo;
import com.nd.android.slp.teacher.entity.resource.VideoInfo;
import com.nd.android.slp.teacher.entity.resource.VideoUrlInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseResourceView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 *
 * 处理辅导资源、推荐资源打开的基础类方法
 */

public abstract class BaseResourcePresenter<T extends IBaseResourceView> extends BasePresenter<T> {

	/**
	 * Result callback for the video lookup chain; onSuccess may receive a null VideoUrlInfo when
	 * no URL entry matches the requested MP4/MP3 type.
	 */
	public interface IGetVideoInfo{

		/**
		 *
		 * @param videoId		文件id
		 * @param title			文件标题
		 * @param videoUrlInfo	文件播放信息
		 */
		public void onSuccess(String videoId, String title, VideoUrlInfo videoUrlInfo);

		/**
		 * Called on request failure, on an empty or unsupported file list, on a null URL list, or
		 * when getVideoInfo(ResourceCatalogInfo) finds no resource type.
		 */
		public void onFail();

	}

	/**
	 * Result callback for getDocumentUrl; onSuccess is only called with a non-null
	 * DocumentUrlInfo.
	 */
	public interface IGetDocumentInfo{

		/**
		 *
		 * @param documentId		文件id
		 * @param documentUrlInfo	文件播放信息
		 */
		public void onSuccess(String documentId, DocumentUrlInfo documentUrlInfo);

		public void onFail();

	}

    /**
     * Filled only by openVideoMethod's success callback and never cleared, so a second open of the
     * same asset skips both network requests; a stored value can be null, which openVideoCheckNet
     * reports as no data.
     */
    private Map<String, VideoUrlInfo> mVideoUrlMap = new HashMap<>();    //已经获取得到播放信息的视频列表 key是videoId
    /**
     * Filled only by openDocumentMethod's success callback; the key is the asset id, which
     * getDocumentUrl hands back unchanged as documentId.
     */
    private Map<String, DocumentUrlInfo> mDocumentUrlMap = new HashMap<>();	//已经获取得到播放信息的文档列表 key是documentId

    public BaseResourcePresenter() {
    }

    /**
     * 打开辅导资源
     * @param resourceInfo
     */
    public void openResourceInfo(ResourceInfo resourceInfo){
        // Only the first catalog entry is opened, so the catalog list must be non-empty or get(0)
        // throws.
        if(resourceInfo != null){
            ResourceCatalogInfo catalogInfo = resourceInfo.getCatalog().get(0);
            openResource(catalogInfo);
        }
    }


    /**
     * Recommended resources are not played in place; valid ones open the micro-course detail
     * screen with the resource id and the catalog's origin.
     */
    public void openResourceInfo(RecommendResourceInfo resourceInfo) {
        if (resourceInfo != null) {
            ResourceCatalogInfo catalogInfo = resourceInfo.getCatalog().get(0);
            if (catalogInfo != null) {
                // An off-shelf resource (is_valid false) only shows a toast and opens nothing.
                if(!resourceInfo.is_valid()) {
                    getView().showToast(R.string.slp_resource_is_offshelf);
                } else {
                    IntentHelp.toMicroCourseDetailActivity(getView().getViewActivity(), resourceInfo.getId(), catalogInfo.getOrigin());
                }
            } else {
                LogUtil.e(TAG, "openResource failed! ResourceCatalogInfo can not be null!");
            }
        }
    }


    /**
     * 检查转码状态
     * @param resCatalogInfo
     * @return
     */
    protected boolean checkResourceTranscode(ResourceCatalogInfo resCatalogInfo){
        // Only status "1" returns true; "0" and "9" show the transcoding and transcode-error
        // toasts, and any other value or a null catalog returns false silently. getStatus must not
        // be null, since a switch on a null String throws NullPointerException.
        boolean transcode = false;
        if(resCatalogInfo != null){
            switch (resCatalogInfo.getStatus()){
                case "1":
                    transcode = true;
                    break;

                case "0":
                    getView().showToast(R.string.slp_resource_transcoding);
                    break;

                case "9":
                    getView().showToast(R.string.slp_resource_transcode_error);

                    break;
                default:
                    break;
            }
        }
        return transcode;
    }

    /**
     * 打开辅导资源
     * @param resCatalogInfo
     */
    public void openResource(ResourceCatalogInfo resCatalogInfo) {
        // Nothing happens unless the transcode check passes, and that check has already shown any
        // needed toast.
        if(checkResourceTranscode(resCatalogInfo)){
            EResCatalogType catalogType = CommonBiz.getResourceType(resCatalogInfo);    //资源类型
            boolean isThirdResource = CommonBiz.isThirdResource(resCatalogInfo);//是否是第三方资源

            // CommonBiz.getResourceType returns null for an unknown type, which is only logged
            // here.
            if(catalogType != null){
                switch (catalogType){
                    case video:
                    case audio:
                        // Third-party video or audio carries a direct URL, so it skips the asset
                        // lookup and both caches.
                        if(isThirdResource){
                            openVideoCheckNet(resCatalogInfo.getTitle(), resCatalogInfo.getUrl());
                        }else{
                            openVideoMethod(resCatalogInfo, catalogType);
                        }

                        break;
                    case document:
                        //解析文档
                        if(isThirdResource){//第三方文档打开浏览器
                            openNonVideoThirdResource(resCatalogInfo);
                        }else{
                            openDocumentMethod(resCatalogInfo);
                        }

                        break;
                    // A non-third-party resource of type other is not opened at all.
                    case other:
                        if(isThirdResource){//第三方资源打开网页
                            openNonVideoThirdResource(resCatalogInfo);
                        }
                        break;
                }
            }else{
                LogUtil.e(TAG, "openResource unknown type '" + catalogType + "'");
            }
        }
    }

    /**
     * @param resCatalogInfo
     */
    private void openNonVideoThirdResource(ResourceCatalogInfo resCatalogInfo){
        // A blank URL shows the no-data toast instead of launching the web screen.
        if(TextUtils.isEmpty(resCatalogInfo.getUrl())) {
            getView().showToast(R.string.slp_no_data);
        } else {
            IntentHelp.toCommonWebActivity(getView().getViewActivity(), resCatalogInfo.getTitle(), resCatalogInfo.getUrl());
        }
    }

    /**
     * 打开文档
     * @param resCatalogInfo
     */
    private void openDocumentMethod(ResourceCatalogInfo resCatalogInfo) {
        String assetId = resCatalogInfo.getAsset_id();
        // A cache hit opens the document at once, with no loading dialog and no request.
        if (mDocumentUrlMap.containsKey(assetId)) {

            openDocument(mDocumentUrlMap.get(assetId));
        } else {
            // onFail has nothing to do because getDocumentUrl has already dismissed the loading
            // dialog and shown any toast.
            getDocumentUrl(assetId, new IGetDocumentInfo() {
                {
                }

                @Override
                public void onSuccess(String documentId, DocumentUrlInfo documentUrlInfo) {
                    mDocumentUrlMap.put(documentId, documentUrlInfo);

                    openDocument(documentUrlInfo);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * 打开视频
     * @param resCatalogInfo
     */
    private void openVideoMethod(ResourceCatalogInfo resCatalogInfo, EResCatalogType catalogType) {
        String assetId = resCatalogInfo.getAsset_id();
        // A cache hit jumps straight to the network check and playback.
        if (mVideoUrlMap.containsKey(assetId)) {
            openVideoCheckNet(resCatalogInfo.getTitle(), mVideoUrlMap.get(assetId));
        } else {
            // showLoading is true, so a loading dialog covers the two-request lookup.
            getVideoInfo(assetId, catalogType, true, new IGetVideoInfo() {
                {
                }

                @Override
                public void onSuccess(String videoId, String title, VideoUrlInfo videoUrlInfo) {
                    mVideoUrlMap.put(videoId, videoUrlInfo);

                    openVideoCheckNet(title, videoUrlInfo);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * toDucumentImageFiles returns null or an empty list when the document cannot be shown, and in
     * the null cases it has already shown a toast; the page paths reach the image viewer as a
     * JSONArray.
     */
    private void openDocument(DocumentUrlInfo documentUrlInfo){
    	List<String> imagePaths = toDucumentImageFiles(documentUrlInfo);
		if (!EmptyUtil.isEmpty(imagePaths)){
			IntentHelp.openDocumentImages(getView().getViewActivity(),
					documentUrlInfo.getTitle(), new JSONArray(imagePaths));
		}
    }

	/**
	 * 解析文档为图片路径列表
	 * @param documentUrlInfo
	 * @return
	 */
    protected List<String> toDucumentImageFiles(DocumentUrlInfo documentUrlInfo) {
    	List<String> imagePaths = null;
		// Hosts and files must both be non-empty, because only the first host is used to build
		// every page path.
		if (EmptyUtil.isEmpty(documentUrlInfo.getHosts())||EmptyUtil.isEmpty(documentUrlInfo.getFiles())){
			getView().showToast(R.string.slp_no_data);
			return null;
		}
		EDocumentType documentType = null;
		try {
			// valueOf throws IllegalArgumentException for an unknown name and NullPointerException
			// for a null one; both are caught and leave documentType null, which leads to the
			// unsupported-type toast.
			documentType = EDocumentType.valueOf(documentUrlInfo.getDocument_type());
		} catch (IllegalArgumentException | NullPointerException e) {
			LogUtil.e(TAG, "toDucumentImageFiles unknown type '" + documentUrlInfo.getDocument_type() + "'");
		}

		if(documentType != null){
			switch (documentType) {
			// Only the Document type is rendered, using the first file entry whose type is image;
			// every other enum value is reported as unsupported.
			case Document:
				DocumentFileInfo imageGroup = getDocumentImageGroup(documentUrlInfo.getFiles());
				if (imageGroup != null){
					imagePaths = CommonBiz.getImageGroupPaths(documentUrlInfo.getHosts().get(0), imageGroup);
				}else{
					getView().showToast(R.string.slp_no_data);
					LogUtil.e(TAG, "openDocument have no image data");
				}
				break;
			default:
				getView().showToast(R.string.slp_unsupport_document_type);
				break;
			}
		}else{
			getView().showToast(R.string.slp_unsupport_document_type);
		}
		return imagePaths;
	}

    private void openVideoCheckNet(String title, VideoUrlInfo videoUrlInfo) {
        if(videoUrlInfo != null && !EmptyUtil.isEmpty(videoUrlInfo.getUrls())){
            // Only the first URL in the list is played.
            openVideoCheckNet(title, videoUrlInfo.getUrls().get(0));
        }else{
            getView().showToast(R.string.slp_no_data);
        }
    }

    private void openVideoCheckNet(String title, String videoUrl){
        if(EmptyUtil.isEmpty(videoUrl)){
            getView().showToast(R.string.slp_no_data);
        }else{
            // checkNetWork(true) returning false stops playback here, with no further toast from
            // this method.
            if (NetWorkUtil.checkNetWork(true)) {
                // On mobile data the view receives the title and URL through
                // confirmPlayVideoInMobileNetwork instead of playback starting; openVideo is
                // public, so the view can start playback itself.
                if(NetWorkUtil.isMobileNetworkActive(getView().getViewActivity())) {
                    getView().confirmPlayVideoInMobileNetwork(title, videoUrl);
                } else {
                    openVideo(title, videoUrl);
                }
            }
        }
    }

    public void openVideo(String title, String videoUrl){
        IntentHelp.openVideo(getView().getViewActivity(), title, videoUrl);
    }

    /**
     * Unlike getVideoInfo(ResourceCatalogInfo, …), an unknown resource type here ends silently and
     * the callback is never invoked.
     */
    protected void getDocumentUrl(ResourceCatalogInfo resCatalogInfo, IGetDocumentInfo iGetDocumentInfo){
        //如果资源类型未知，停止后续逻辑
        EResCatalogType catalogType = CommonBiz.getResourceType(resCatalogInfo);    //资源类型
        String assetId = resCatalogInfo.getAsset_id();
        if(catalogType != null){

            getDocumentUrl(assetId, iGetDocumentInfo);
        }
    }

    protected void getDocumentUrl(final String documentId, final IGetDocumentInfo iGetDocumentInfo) {
        // The loading dialog is always shown, and both callback paths dismiss it when the view is
        // still attached.
        getView().showLoading(R.string.slp_init_data_document);

        SlpTeacherNetBiz.getDocumentUrl(documentId,
                new IBizCallback<DocumentUrlInfo, T>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(DocumentUrlInfo result) {
                        // If the view has detached by the time the response arrives, the success
                        // path does nothing, and iGetDocumentInfo is not called either.
                        if (getView() != null) {
                            getView().dismissLoading();

                            if (result != null) {
                                if(iGetDocumentInfo != null) {
                                    iGetDocumentInfo.onSuccess(documentId, result);
                                }
                            } else {
                                getView().showToast(R.string.slp_no_data);
                                if (iGetDocumentInfo != null) {
                                    iGetDocumentInfo.onFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);

                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                        // On failure the callback runs even after the view has detached, unlike
                        // the success path.
                        if (iGetDocumentInfo != null) {
                            iGetDocumentInfo.onFail();
                        }
                    }

                }
        );
    }

    /**
     * Returns the first file whose type CommonBiz maps to image; a null list, unknown types or no
     * image entry give null.
     */
    private DocumentFileInfo getDocumentImageGroup(List<DocumentFileInfo> documentFileInfos){
    	if(documentFileInfos != null){
    		for (DocumentFileInfo documentFileInfo : documentFileInfos) {
    			EDocumentFileType documentFileType = CommonBiz.getDocumentFileType(documentFileInfo);

    			if(documentFileType != null){
    				switch (documentFileType) {
    				case image:
    					return documentFileInfo;

    				default:
    					break;
    				}
    			}
    		}
    	}
    	return null;
    }

    /**
     * Passes showLoading false, so no dialog is opened, but dismissLoading is still called on each
     * outcome.
     */
    protected void getVideoInfo(ResourceCatalogInfo resCatalogInfo, IGetVideoInfo iGetVideoInfo){
        //如果资源类型未知，停止后续逻辑
        EResCatalogType catalogType = CommonBiz.getResourceType(resCatalogInfo);    //资源类型
        String assetId = resCatalogInfo.getAsset_id();
        if(catalogType != null){
            // An unknown type calls onFail directly, without a request.
            getVideoInfo(assetId, catalogType, false, iGetVideoInfo);
        }else{
            if(iGetVideoInfo != null){
                iGetVideoInfo.onFail();
            }
        }
    }

    /**
     * The first step of the video chain: fetch the file list, pick the file matching resType, then
     * hand off to getVideoUrl, which reports to iGetVideoInfo.
     */
    protected void getVideoInfo(final String videoId, final EResCatalogType resType, boolean showLoading, final IGetVideoInfo iGetVideoInfo){
        if(showLoading){
            getView().showLoading(R.string.slp_init_data_video);
        }
        SlpTeacherNetBiz.getVideo(videoId,
                new IBizCallback<VideoInfo, T>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(VideoInfo result) {
                        if(getView() != null){
                            if(result != null && !EmptyUtil.isEmpty(result.getFiles())){
                                VideoFileInfo videoFileInfo = filterVideoFileInfo(result.getFiles(), resType);
                                if(videoFileInfo != null){
                                    // getVideoUrl only starts its request, and the dialog is
                                    // dismissed right away; the URL request then runs without a
                                    // visible loader, and its own success path dismisses again.
                                    getVideoUrl(videoId, resType, result.getTitle(), videoFileInfo, iGetVideoInfo);
                                    getView().dismissLoading();
                                    // The return skips the shared failure tail below, so onFail is
                                    // not called when the second request has been started.
                                    return;
                                }else{
                                	LogUtil.e(TAG, "getVideoInfo unknown type '" + String.valueOf(resType) + "'");
                                	getView().showToast(R.string.slp_unsupport_video_type);
                                }
                            }else{
                                getView().showToast(R.string.slp_no_video_data);
                            }
                            // Shared tail for an empty file list and for no MP4/MP3 match: close
                            // the loader and report failure.
                            getView().dismissLoading();
                            if(iGetVideoInfo != null){
                                iGetVideoInfo.onFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);

                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                        // The callback is notified on failure even if the view has gone.
                        if(iGetVideoInfo != null){
                            iGetVideoInfo.onFail();
                        }
                    }

                }
                );
    }

    private void getVideoUrl(final String videoId, final EResCatalogType resType, final String title, VideoFileInfo videoFileInfo, final IGetVideoInfo iGetVideoInfo){
        // The chosen file's quality, audio index and type are sent as strings to select the URL
        // variant.
        SlpTeacherNetBiz.getVideoUrl(videoId, String.valueOf(videoFileInfo.getQuality()), String.valueOf(videoFileInfo.getAudio_index()), String.valueOf(videoFileInfo.getType()),
                new IBizCallback<List<VideoUrlInfo>, T>(getViewRef()) {
                    {
                    }

                    @Override
                    public void onSuccess(List<VideoUrlInfo> result) {
                        if (getView() != null) {
                            getView().dismissLoading();

                            if (result != null) {
                                // filterVideoUrlInfo can return null when no entry matches, and
                                // onSuccess is still called with that null.
                                VideoUrlInfo videoUrlInfo = filterVideoUrlInfo(result, resType);

                                if(iGetVideoInfo != null) {
                                    iGetVideoInfo.onSuccess(videoId, title, videoUrlInfo);
                                }
                            } else {
                                // Only a null list reaches this branch; an empty list goes to
                                // onSuccess with a null VideoUrlInfo.
                                getView().showToast(R.string.slp_no_video_data);
                                if (iGetVideoInfo != null) {
                                    iGetVideoInfo.onFail();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);

                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                        if (iGetVideoInfo != null) {
                            iGetVideoInfo.onFail();
                        }
                    }

                }
        );
    }

    /**
     * Returns the first non-null file whose type maps to MP4 for video or MP3 for audio. For
     * example, resType audio over [MP4, MP3] skips the MP4 entry and returns the MP3 one. Entries
     * with unknown types are logged and skipped, and any other resType always yields null.
     */
    protected VideoFileInfo filterVideoFileInfo(List<VideoFileInfo> result, EResCatalogType resType){
        VideoFileInfo videoFileInfo = null;
        if(result != null){
            for (VideoFileInfo fileInfo : result) {
                if(fileInfo != null){
                    EVideoFileType videoFileType = CommonBiz.getVideoFileType(fileInfo.getType());

                    if(videoFileType == null){
                        LogUtil.e(TAG, "filterVideoFileInfo unknown type '" + fileInfo.getType() + "'");
                        continue;
                    }

                    // Video matches only MP4 and audio matches only MP3; a mismatched pair keeps
                    // the loop going.
                    if((resType == EResCatalogType.video && videoFileType == EVideoFileType.MP4File)||
                            (resType == EResCatalogType.audio && videoFileType == EVideoFileType.MP3File)){
                        videoFileInfo = fileInfo;
                        break;
                    }
                }
            }
        }
        return videoFileInfo;
    }

    /**
     * Same matching rule as filterVideoFileInfo, applied to the URL entries returned by
     * getVideoUrl, so the chosen URL has the same container type as the file that was requested.
     */
    protected VideoUrlInfo filterVideoUrlInfo(List<VideoUrlInfo> result, EResCatalogType resType){
        VideoUrlInfo videoInfo = null;
        if(result != null){
            for (VideoUrlInfo urlInfo : result) {
                if(urlInfo != null){
                    EVideoFileType videoFileType = CommonBiz.getVideoFileType(urlInfo.getType());

                    if(videoFileType == null){
                    	LogUtil.e(TAG, "filterVideoUrlInfo unknown type '" + urlInfo.getType() + "'");
                        continue;
                    }

                    if((resType == EResCatalogType.video && videoFileType == EVideoFileType.MP4File)||
                            (resType == EResCatalogType.audio && videoFileType == EVideoFileType.MP3File)){
                        videoInfo = urlInfo;
                        break;
                    }
                }
            }
        }
        return videoInfo;
    }


}

/*
 * Shared base for presenters that open learning resources: it turns a resource catalog entry into
 * a playable video or audio URL, or into a list of document page image URLs. Videos take two
 * asynchronous requests through SlpTeacherNetBiz. getVideoInfo fetches the file list, and
 * filterVideoFileInfo keeps an MP4 for video or an MP3 for audio. getVideoUrl then fetches the
 * URLs, and filterVideoUrlInfo picks the one of the same type. Documents take one request, and
 * toDucumentImageFiles turns the result into image paths. Results come back through IGetVideoInfo
 * and IGetDocumentInfo, and two per-instance maps cache resolved URLs by asset id.
 */
package com.nd.slp.exam.teacher.presenter;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.slp.exam.teacher.biz.CommonBiz;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.constant.EDocumentFileType;
import com.nd.slp.exam.teacher.constant.EDocumentType;
import com.nd.slp.exam.teacher.constant.EResCatalogType;
import com.nd.slp.exam.teacher.constant.EVideoFileType;
import com.nd.slp.exam.teacher.entity.resource.DocumentFileInfo;
import com.nd.slp.exam.teacher.entity.resource.DocumentUrlInfo;
import com.nd.slp.exam.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.slp.exam.teacher.entity.resource.VideoFileInfo;
import com.nd.slp.exam.teacher.entity.resource.VideoInfo;
import com.nd.slp.exam.teacher.entity.resource.VideoUrlInfo;
import com.nd.slp.exam.teacher.presenter.viewintf.IBaseResourceView;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.LogUtil;
import com.nd.slp.exam.teacher.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 资源相关模块父类
 */
public abstract class BaseResourcePresenter<T extends IBaseResourceView> extends BasePresenter<T> {

    /**
     * Caches keyed by asset id and filled only from a success callback. A cached video value can
     * be null when no URL matched the type; a later lookup then finds the key and shows the
     * no-data toast without fetching again.
     */
    private Map<String, VideoUrlInfo> mVideoUrlMap = new HashMap<>();
    private Map<String, DocumentUrlInfo> mDocumentUrlMap = new HashMap<>();

    /**
     * 判断资源转码状态
     * @param resCatalogInfo
     */
    protected boolean checkResourceTranscode(ResourceCatalogInfo resCatalogInfo) {
        // Only status "1" allows opening and returns true. "0" (still transcoding) and "9"
        // (transcode error) show a toast and return false; a null entry or any other status
        // returns false with no message.
        if(resCatalogInfo != null) {
            switch (resCatalogInfo.getStatus()) {
                case "0":
                    getView().showToast(R.string.slp_te_resource_transcoding);
                    break;
                case "1":
                    return true;
                case "9":
                    getView().showToast(R.string.slp_te_resource_transcode_error);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * On a cache hit the document opens at once. On a miss it is fetched with a loading dialog,
     * cached under the id the callback returns, and then opened. The failure callback does
     * nothing, because the fetch has already dismissed the dialog and shown any toast.
     */
    private void openDocumentMethod(ResourceCatalogInfo resCatalogInfo) {
        final String assetId = resCatalogInfo.getAsset_id();
        if(mDocumentUrlMap.containsKey(assetId)) {
            openDocument(mDocumentUrlMap.get(assetId));
        } else {
            getDocumentUrl(assetId, new IGetDocumentInfo() {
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
     * On a cache hit the catalog entry's title is used; on a miss the title comes from the
     * server's VideoInfo. The fetch is asked to show the loading dialog.
     */
    private void openVideoMethod(ResourceCatalogInfo resCatalogInfo, EResCatalogType catalogType) {
        final String assetId = resCatalogInfo.getAsset_id();
        if(mVideoUrlMap.containsKey(assetId)){
            openVideoCheckNet(resCatalogInfo.getTitle(),mVideoUrlMap.get(assetId));
        } else {
            getVideoInfo(assetId, catalogType, true, new IGetVideoInfo() {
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
     * A null or empty list means toDucumentImageFiles has already shown a toast, so nothing else
     * happens here.
     */
    private void openDocument(DocumentUrlInfo documentUrlInfo) {
        List<String> pathList = toDucumentImageFiles(documentUrlInfo);
        if(!EmptyUtil.isEmpty(pathList)) {
            IntentHelp.openDocumentImages(getView().getViewActivity(),documentUrlInfo.getTitle(), new JSONArray(pathList));
        }
    }

    /**
     * 将文档信息DocumentUrlInfo转换为图片URL地址列表
     * @param documentUrlInfo
     * @return 图片URL地址列表，如果转换失败，则返回null
     */
    protected List<String> toDucumentImageFiles(DocumentUrlInfo documentUrlInfo) {
        // Needs non-empty hosts and files, and document_type must exactly match an EDocumentType
        // constant name, because valueOf is case-sensitive. Only Document is supported, and the
        // first host is combined with the first image-group file. For example, "Document" with an
        // image file gives paths, while "document" is logged as unknown and shows the unsupported
        // toast.
        List<String> paths = null;
        if(!EmptyUtil.isEmpty(documentUrlInfo.getHosts()) && !EmptyUtil.isEmpty(documentUrlInfo.getFiles())) {
            EDocumentType docType = null;
            try {
                docType = EDocumentType.valueOf(documentUrlInfo.getDocument_type());
            } catch (IllegalArgumentException | NullPointerException e) {
                LogUtil.e(TAG, "toDucumentImageFiles unknown type '" + documentUrlInfo.getDocument_type() + "'");
            }
            if (docType != null && docType == EDocumentType.Document) {
                DocumentFileInfo imageFileInfo = getDocumentImageGroup(documentUrlInfo.getFiles());
                if(imageFileInfo != null) {
                    paths = CommonBiz.getImageGroupPaths(documentUrlInfo.getHosts().get(0), imageFileInfo);
                } else {
                    getView().showToast(R.string.slp_te_no_data);
                    LogUtil.e(TAG,"openDocument have no image data");
                }
            } else {
                getView().showToast(R.string.slp_te_unsupport_document_type);
            }
        } else {
            getView().showToast(R.string.slp_te_no_data);
        }
        return paths;
    }

    /**
     * Only the first URL is played.
     */
    private void openVideoCheckNet(String title,VideoUrlInfo videoUrlInfo) {
        if(videoUrlInfo != null && !EmptyUtil.isEmpty(videoUrlInfo.getUrls())) {
            openVideoCheckNet(title,videoUrlInfo.getUrls().get(0));
        } else {
            getView().showToast(R.string.slp_te_no_data);
        }
    }

    private void openVideoCheckNet(String title,String videoUrl) {
        if(EmptyUtil.isEmpty(videoUrl)) {
            getView().showToast(R.string.slp_te_no_data);
            return;
        }
        // With no connection, nothing is opened here.
        if(NetWorkUtil.checkNetWork(true)){//检查网络连接
            // On a mobile connection the view is asked to confirm instead of playing directly; on
            // any other connection openVideo is called right away.
            if(NetWorkUtil.isMobileNetworkActive(getView().getViewActivity())) { //非WiFi
                getView().confirmPlayVideoInMobileNetwork(title, videoUrl);
            } else {
                openVideo(title, videoUrl);
            }
        }
    }

    public void openVideo(String title,String videoUrl) {
        IntentHelp.openVideo(getView().getViewActivity(), title, videoUrl);
    }

    /**
     * 获取文档资源URL
     * @param resCatalogInfo
     * @param iGetDocumentInfo
     */
    protected void getDocumentUrl(ResourceCatalogInfo resCatalogInfo, IGetDocumentInfo iGetDocumentInfo) {
        // resType is only used as a gate. When it is null, neither callback is called, unlike the
        // video overload, which reports onFail.
        EResCatalogType resType = CommonBiz.getResourceType(resCatalogInfo);
        String documentId = resCatalogInfo.getAsset_id();
        if(resType != null) {
            getDocumentUrl(documentId, iGetDocumentInfo);
        }
    }

    protected void getDocumentUrl(final String documentId, final IGetDocumentInfo iGetDocumentInfo) {
        // The dialog is shown before the request, and both the success and failure paths dismiss
        // it while the view is still attached.
        getView().showLoading(R.string.slp_te_init_data_document);
        SlpTeacherNetBiz.getDocumentUrl(documentId, new IBizCallback<DocumentUrlInfo, T>(getViewRef()) {
            @Override
            public void onSuccess(DocumentUrlInfo result) {
                if(getView() != null) {
                    getView().dismissLoading();
                    if(result != null) {
                        if(iGetDocumentInfo != null) {
                            iGetDocumentInfo.onSuccess(documentId, result);
                        }
                    } else {
                        getView().showToast(R.string.slp_te_no_data);
                        if(iGetDocumentInfo != null) {
                            iGetDocumentInfo.onFail();
                        }
                    }

                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                if(getView() != null) {
                    getView().dismissLoading();
                }
                // onFail is called even after the view has detached, while the success path only
                // delivers results when a view exists.
                if(iGetDocumentInfo != null) {
                    iGetDocumentInfo.onFail();
                }
            }
        });
    }

    /**
     * Returns the first file whose type maps to image, or null if no file does.
     */
    private DocumentFileInfo getDocumentImageGroup(List<DocumentFileInfo> infoList) {
        if(infoList != null) {
            for(DocumentFileInfo documentFileInfo : infoList) {
                EDocumentFileType type = CommonBiz.getDocumentFileType(documentFileInfo);
                if(type != null) {
                    if(type == EDocumentFileType.image) {
                        return documentFileInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * onSuccess can receive a null videoUrlInfo when no returned URL matches the requested media
     * type.
     */
    public interface IGetVideoInfo {
        void onSuccess(String videoId, String title, VideoUrlInfo videoUrlInfo);
        void onFail();
    }

    public interface IGetDocumentInfo {
        void onSuccess(String documentId, DocumentUrlInfo documentUrlInfo);
        void onFail();
    }

    /**
     * Never shows a loading dialog. When the catalog type is unknown, it calls onFail so the
     * caller always gets a result.
     */
    protected void getVideoInfo(ResourceCatalogInfo resCatalogInfo,final IGetVideoInfo iGetVideoInfo) {
        EResCatalogType resType = CommonBiz.getResourceType(resCatalogInfo);
        String videoId = resCatalogInfo.getAsset_id();
        if(resType != null) {
            getVideoInfo(videoId,resType, false, iGetVideoInfo);
        }else{
            if(iGetVideoInfo!=null){
                iGetVideoInfo.onFail();
            }
        }
    }

    /**
     * 获取视频Url
     * @param videoId
     * @param showLoading 是否显示进度对话框
     * @param iGetVideoInfo 结果回调
     */
    protected void getVideoInfo(final String videoId,final EResCatalogType resType,boolean showLoading,final IGetVideoInfo iGetVideoInfo) {
        // The dismissLoading calls below run whether or not the dialog was shown.
        if(showLoading)
            getView().showLoading(R.string.slp_te_init_data_video);
        SlpTeacherNetBiz.getVideo(videoId, new IBizCallback<VideoInfo, T>(getViewRef()) {
            @Override
            public void onSuccess(VideoInfo result) {
                if(getView() != null) {
                    if(result != null&&!EmptyUtil.isEmpty(result.getFiles())) {
                        // A missing or empty file list skips to the no-video toast, and a list
                        // with no matching file type gives the unsupported-type toast; both then
                        // fall through to the shared dismiss and onFail.
                        VideoFileInfo videoFileInfo = filterVideoFileInfo(result.getFiles(), resType);
                        if(videoFileInfo != null) {
                            // The second request is started and the dialog is dismissed at once,
                            // so the URL request runs with no dialog. The return skips the failure
                            // steps below.
                            getVideoUrl(videoId,resType, result.getTitle(), videoFileInfo, iGetVideoInfo);
                            getView().dismissLoading();
                            return;
                        } else {
                            LogUtil.e(TAG, "getVideoInfo unknown type '" +String.valueOf(resType) + "'");
                            getView().showToast(R.string.slp_te_unsupport_video_type);
                        }
                    }else {
                        getView().showToast(R.string.slp_te_no_video_data);

                    }
                    getView().dismissLoading();
                    if(iGetVideoInfo != null) {
                        iGetVideoInfo.onFail();
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String errorCode, String errorMsg) {
                super.onFailure(httpCode, errorCode, errorMsg);
                if(getView() != null) {
                    getView().dismissLoading();
                }
                if(iGetVideoInfo != null) {
                    iGetVideoInfo.onFail();
                }
            }
        });
    }

    private void getVideoUrl(final String videoId,final EResCatalogType resType,final String title, VideoFileInfo videoFileInfo,
                             final IGetVideoInfo iGetVideoInfo) {
        // quality, audio_index and type from the chosen file are sent as strings to pick the
        // matching stream.
        SlpTeacherNetBiz.getVideoUrl(videoId, String.valueOf(videoFileInfo.getQuality()),
                String.valueOf(videoFileInfo.getAudio_index()), String.valueOf(videoFileInfo.getType()),
                new IBizCallback<List<VideoUrlInfo>, T>(getViewRef()) {
                    @Override
                    public void onSuccess(List<VideoUrlInfo> result) {
                        if(getView() != null) {
                            getView().dismissLoading();
                            if(result != null) {
                                // May be null when no URL has the matching type; onSuccess is
                                // still called with it.
                                VideoUrlInfo videoUrlInfo = filterVideoUrlInfo(result,resType);
                                if(iGetVideoInfo != null) {
                                    iGetVideoInfo.onSuccess(videoId, title, videoUrlInfo);
                                }
                            } else {
                                getView().showToast(R.string.slp_te_no_video_data);
                                if(iGetVideoInfo != null) {
                                    iGetVideoInfo.onFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String errorCode, String errorMsg) {
                        super.onFailure(httpCode, errorCode, errorMsg);
                        if(getView() != null) {
                            getView().dismissLoading();
                        }
                        if(iGetVideoInfo != null) {
                            iGetVideoInfo.onFail();
                        }
                    }
                });
    }

    /**
     * Picks the first entry whose type fits the catalog type: MP4 for video, MP3 for audio. Null
     * entries are skipped, and unknown types are logged and skipped. For example, audio with files
     * [MP4, MP3] returns the MP3 entry, and video with only an MP3 file returns null.
     */
    protected VideoFileInfo filterVideoFileInfo(List<VideoFileInfo> infoList,final EResCatalogType resType) {
        if(infoList != null) {
            for(VideoFileInfo videoFileInfo : infoList) {
                if(videoFileInfo != null) {
                    EVideoFileType type = CommonBiz.getVideoFileType(videoFileInfo.getType());
                    if(type == null) {
                        LogUtil.e(TAG, "filterVideoFileInfo unknown type '" + videoFileInfo.getType() + "'");
                    } else {
                        if((resType == EResCatalogType.video && type == EVideoFileType.MP4File)
                                ||(resType == EResCatalogType.audio && type == EVideoFileType.MP3File)) {
                            return videoFileInfo;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Applies the same MP4-for-video, MP3-for-audio rule to the URL list, so the URL chosen has
     * the same media type as the file picked earlier.
     */
    protected VideoUrlInfo filterVideoUrlInfo(List<VideoUrlInfo> infoList,final EResCatalogType resType) {
        if(infoList != null) {
            for(VideoUrlInfo videoUrlInfo : infoList) {
                if(videoUrlInfo != null) {
                    EVideoFileType type = CommonBiz.getVideoFileType(videoUrlInfo.getType());
                    if(type == null) {
                        LogUtil.e(TAG, "filterVideoUrlInfo unknown type '" + videoUrlInfo.getType() + "'");
                    } else {
                        if((resType == EResCatalogType.video && type == EVideoFileType.MP4File)
                                ||(resType == EResCatalogType.audio && type == EVideoFileType.MP3File)) {
                            return videoUrlInfo;
                        }
                    }
                }
            }
        }
        return null;
    }


}

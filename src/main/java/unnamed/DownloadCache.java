/*
 * Serves files for URLs from a local store and fetches them over HTTP when needed. load returns a
 * stored file's path at once if one is readable, otherwise it starts a background download.
 * refresh deletes any stored copy and downloads again, but at most once per URL every
 * CACHE_TIMEOUT_MS. Both share pendingUrls, keyed by originUrl, so only one download per URL runs
 * at a time, and both go through download, which writes the response body to the file the store
 * names for originUrl.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 下载缓存管理器
 * 负责管理文件下载、缓存文件存储、URL请求状态跟踪，提供单一URL避免重复下载和控制请求频率的功能
 * 核心功能：
 * 1. 文件下载与缓存管理 - 通过download方法实现文件下载和本地存储
 * 2. 重复下载限制 - 通过pendingUrls集合确保URL下载不重复执行
 * 3. 请求频率控制 - 通过lastRequestTimes和CACHE_TIMEOUT_MS实现5分钟内最多一次请求
 */
public class DownloadCache {
    // 文件存储管理器，负责文件的读写和路径管理
    private final AdAutoStrategyManager fileStore;
    // 待处理URL集合，线程安全，避免重复下载未完成的URL
    private final Set<String> pendingUrls;
    // 单URL请求时间跟踪映射，记录最后一次请求时间，支持5分钟内最多一次请求
    private final Map<String, Long> lastRequestTimes;
    /**
     * Five minutes in milliseconds, the minimum gap refresh keeps between downloads of the same
     * originUrl.
     */
    public static final int CACHE_TIMEOUT_MS = 300000; // 5分钟缓存超时

    /**
     * 构造函数，初始化下载缓存管理器
     * 初始化线程安全的待处理URL集合和请求时间跟踪映射
     * @param fileStore 文件存储管理器实例，用于文件读写操作
     */
    public DownloadCache(AdAutoStrategyManager fileStore) {
        this.fileStore = fileStore;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<String>()); // 线程安全集合，避免重复下载未完成的URL
        // Read and written only in refresh; entries are never removed, so the limit holds for the
        // life of this object.
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * 执行异步下载操作，将响应内容写入缓存文件
     * @param originUrl 原始URL（用于确定缓存文件）
     * @param requestUrl 实际请求的URL（可能包含参数）
     * @param callback 下载结果回调接口，成功返回文件路径，失败返回异常信息
     */
    private void download(String originUrl, String requestUrl, final ResultCallback<String> callback) {
        Request request = new Request.Builder()
                .url(requestUrl)
                .build();
        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread, not
        // on the caller's thread.
        HttpHelper.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The target path comes from originUrl, not requestUrl, so requests that differ
                // only in parameters share one cached file.
                File targetFile = fileStore.getStrategyFile(originUrl);
                AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + targetFile.getAbsolutePath());
                boolean success;
                String errorMessage = null;
                BufferedSink sink = null;
                try {
                    // A non-2xx status becomes an IOException whose message is the status code, so
                    // a 404 reaches onFailure as "404" after a fixed prefix.
                    if (!response.isSuccessful()) {
                        throw new IOException(String.valueOf(response.code()));
                    }
                    sink = Okio.buffer(Okio.sink(targetFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    errorMessage = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(targetFile.getAbsolutePath());
                    } else {
                        callback.onFailure(lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMessage);
                    }
                }
            }
        });
    }

    /**
     * 加载方法，根据URL加载文件并通过回调返回结果
     * 功能：文件存在则直接返回，否则异步下载文件，防止重复下载
     * 流程：
     * 1. 首先检查本地是否有对应的文件，有则直接读取返回
     * 2. 无文件时检查pendingUrls集合，防止重复下载同一URL
     * 3. 新下载任务加入pendingUrls集合，下载完成后移除
     * @param originUrl 原始URL（用于在pendingUrls中跟踪请求状态）
     * @param requestUrl 实际请求的URL（可能包含参数）
     * @param callback 下载结果回调接口，成功返回文件路径，失败返回异常信息
     */
    public void load(String originUrl, String requestUrl, final ResultCallback<String> callback) {
        File readableFile = fileStore.getReadableFile(originUrl);
        // On a cache hit the callback runs synchronously on the caller's thread, and pendingUrls
        // is left untouched.
        if (readableFile != null) {
            AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                    lIIl.iIiil1(new byte[]{}, new byte[]{}) + originUrl + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            callback.onSuccess(readableFile.getAbsolutePath());
        } else {
            // A load for a URL that is already downloading returns here without ever invoking its
            // callback; only the first caller is notified.
            if (pendingUrls.contains(originUrl)) {
                AppLogger.debugChunked(lIIl.iIiil1(new byte[]{}, new byte[]{}),
                        lIIl.iIiil1(new byte[]{}, new byte[]{}) + originUrl + lIIl.iIiil1(new byte[]{}, new byte[]{}));
                return;
            }
            // Added before the download starts and removed in both outcomes below, so a failed
            // download does not block later loads.
            pendingUrls.add(originUrl);
            download(originUrl, requestUrl, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    pendingUrls.remove(originUrl);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    pendingUrls.remove(originUrl);
                    if (callback != null) {
                        callback.onFailure(errorMessage);
                    }
                }
            });
        }
    }

    /**
     * 检查并可能触发刷新下载，基于URL的请求频率进行控制
     * 功能：无论文件是否存在都检查是否需要刷新下载，根据URL进行独立的频率控制（5分钟内最多一次请求）
     * 流程：
     * 1. 检查pendingUrls集合，防止重复下载未完成的URL
     * 2. 检查lastRequestTimes记录，确保同一URL在5分钟内最多只请求一次
     * 3. 通过5分钟请求限制后，删除现有文件（如果存在）并触发新的下载任务
     * 4. 下载完成后移除pendingUrls中对应条目
     * @param originUrl 原始URL（用于在pendingUrls中跟踪请求状态，以及请求频率控制）
     * @param requestUrl 实际请求的URL（可能包含参数）
     */
    public void refresh(String originUrl, String requestUrl) {
        if (pendingUrls.contains(originUrl)) {
            // not allow duplicated request
            return;
        } else {
            // 检查是否在5分钟内已请求过该URL（时间差限制）
            Long lastRequestTime = lastRequestTimes.get(originUrl);
            // A URL never requested counts as last requested at time 0, so it always passes. For a
            // request at t, a call at t+100000 returns because t+300000 > t+100000; a call at
            // t+300000 goes ahead because the sum is no longer greater.
            if ((lastRequestTime == null ? 0 : lastRequestTime) + CACHE_TIMEOUT_MS > System.currentTimeMillis()) {
                return;
            }
            // 更新请求时间并添加到pending列表
            lastRequestTimes.put(originUrl, System.currentTimeMillis());
            pendingUrls.add(originUrl);
            // The stored copy is deleted before the new one arrives, so a load during this window
            // finds no readable file, sees the URL pending and returns without a callback.
            File localFile = fileStore.getReadableFile(originUrl);
            if(localFile != null){
                fileStore.deleteFile(localFile);
            }
            download(originUrl, requestUrl, new ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    pendingUrls.remove(originUrl);
                }

                @Override
                public void onFailure(String errorMessage) {
                    // 保持lastRequestTime不变，以便下次检查时能够正确判断时间差
                    pendingUrls.remove(originUrl);
                }
            });
        }
    }
}

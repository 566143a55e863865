/*
 * Builds one shared OSS client for the app, configured with timeouts, a limit on parallel requests
 * and retries, with each request signed locally by the credential provider. getInstance creates it
 * on first use and returns the client itself rather than the wrapper, and OssFilePutHelper then
 * sends its asynchronous puts through it.
 */
package com.evravex.atongmu.commonlibrary.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.evravex.atongmu.commonlibrary.base.BaseApplication;

public class OssUtil {
    private static final String TAG = "OssUtil_";
    /** The setting (a system property) that gives the object store's address; unset, it is the code's own. */
    public static final String OSS_URL_SETTING = "shop.oss.url";

    /**
     * Signs each request's string-to-sign locally with OSSUtils.sign instead of fetching a token;
     * the content is logged on every call.
     */
    OSSCredentialProvider credentialProvider =
            new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    Log.d(TAG,"signContent = "+content);
                    return OSSUtils.sign("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
                }
            };

    private OSS oss;

    private static OssUtil instance ;

    private OSS getOss() {
        return oss;
    }

    private OssUtil(){

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // Uses the context from BaseApplication, so that context must exist before the first
        // getInstance call.
        oss = new OSSClient(BaseApplication.getContext(), System.getProperty(OSS_URL_SETTING, "http://oss-cn-shenzhen.aliyuncs.com"), credentialProvider, conf);
    }

    /**
     * The first call builds the client; later calls return the same client.
     */
    public static OSS getInstance(){
        if (instance == null) {
            instance = new OssUtil();
        }
        return instance.getOss();
    }
}

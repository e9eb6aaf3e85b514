package com.pelnonia.netdisk.startup

import android.content.Context
import androidx.startup.Initializer
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider

/**
 * Builds the OSS client of the net disk. NetDiskManager asks for it through AppInitializer once
 * the privacy policy is agreed. The endpoint is the setting [ENDPOINT_PROPERTY] (a system property,
 * e.g. "http://127.0.0.1:9000"); without it there is no cloud storage.
 */
class NetDiskInitializer : Initializer<OSSClient> {

    companion object {
        const val ENDPOINT_PROPERTY = "netdisk.oss.endpoint"
        const val ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID"
        const val ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET"

        @JvmStatic
        fun endpoint(): String? = System.getProperty(ENDPOINT_PROPERTY)?.takeIf { it.isNotBlank() }
    }

    override fun create(context: Context): OSSClient {
        val endpoint = endpoint() ?: error("云存储未配置：缺少 $ENDPOINT_PROPERTY")
        val credentials = OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET)
        return OSSClient(context.applicationContext, endpoint, credentials, ClientConfiguration())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

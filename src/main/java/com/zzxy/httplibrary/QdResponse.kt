package com.zzxy.httplibrary

/**
 * A server answer; data is the decoded bean.
 */
class QdResponse<T>(val data: T?)

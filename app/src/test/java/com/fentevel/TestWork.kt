package com.fentevel

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors

/**
 * A fresh WorkManager for each test (what work-testing's WorkManagerTestInitHelper does; work-testing
 * 2.10.0 is not on the registry). WorkManager.initialize would keep a static instance across tests.
 * Background executor: Room refuses database work on the main thread.
 */
fun initWorkManager(context: Context) {
    val background = Executors.newSingleThreadExecutor()
    val config = Configuration.Builder().setExecutor(background).setTaskExecutor(background).build()
    // WorkManagerImpl(context, config) is a factory function (Java name: WorkManagerImplExtKt.createWorkManager)
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, config))
}

/** Enqueues the request and idles the main looper until it has finished (10 s at most); returns its last WorkInfo. */
fun runWork(context: Context, request: androidx.work.WorkRequest): androidx.work.WorkInfo {
    val workManager = androidx.work.WorkManager.getInstance(context)
    workManager.enqueue(request).result.get()
    val deadline = System.currentTimeMillis() + 10_000
    var info = workManager.getWorkInfoById(request.id).get()!!
    while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
        info = workManager.getWorkInfoById(request.id).get()!!
    }
    return info
}

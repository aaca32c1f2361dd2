/*
 * Wraps a single typed DataStore, built from whichever of three store models the holder is
 * constructed with. Each constructor pairs that model with its serializer through CodecWrapper. It
 * takes its file path from DataStorePathProducer, built from the Koin DeviceInfo and an index.
 * Callers read the data flow through store and change it with updateData.
 */
package app.network

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.okio.OkioStorage
import models.PreferencesStore
import models.UserInfoStore
import models.WorkflowStore
import okio.FileSystem
import org.koin.core.context.GlobalContext
import unnamed.DeviceInfo

/**
 * 按存储模型创建对应的 DataStore，并提供读取与更新入口
 */
class DataStoreHolder {

    /**
     * The user info store uses index 2, while workflow uses 0 and preferences 1, so each model
     * passes a distinct index to the path producer.
     */
    constructor(userInfo: UserInfoStore) {
        val deviceInfo = GlobalContext.get().get<DeviceInfo>()
        dataStore = DataStoreFactory.create(
            storage = OkioStorage(
                fileSystem = FileSystem.SYSTEM,
                serializer = CodecWrapper(userInfo, UserInfoStore.serializer()),
                producePath = DataStorePathProducer(deviceInfo, 2))
        )
    }
    constructor(workflow: WorkflowStore) {
        val deviceInfo = GlobalContext.get().get<DeviceInfo>()
        dataStore = DataStoreFactory.create(
            storage = OkioStorage(
                fileSystem = FileSystem.SYSTEM,
                serializer = CodecWrapper(workflow, WorkflowStore.serializer()),
                producePath = DataStorePathProducer(deviceInfo, 0))
        )
    }
    constructor(preferences: PreferencesStore) {
        val deviceInfo = GlobalContext.get().get<DeviceInfo>()
        dataStore = DataStoreFactory.create(
            storage = OkioStorage(
                fileSystem = FileSystem.SYSTEM,
                serializer = CodecWrapper(preferences, PreferencesStore.serializer()),
                producePath = DataStorePathProducer(deviceInfo, 1))
            )
    }

    /**
     * Every constructor assigns this, so it is never read uninitialized; because it is typed as
     * Any, callers cast what they read.
     */
    private lateinit var dataStore: DataStore<Any>

    val store get() = dataStore.data

    /**
     * DataStore.updateData runs transform on the current value, persists the result and returns
     * it.
     */
    suspend fun updateData(transform: suspend (Any) -> Any): Any = dataStore.updateData(transform)
}

package app.config.listeners;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function2;
import od.ConfigStorage;
import app.config.store.ConfigFileStore;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import app.data.AppConfigEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that writes the current config to the file store when shouldSave is set.
 */
public final class ConfigSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigHolder configHolder;
    public final ConfigStorage storage;
    public final boolean shouldSave;

    public ConfigSaveJob(boolean shouldSave, ConfigHolder configHolder, ConfigStorage configStorage, Continuation continuation) {
        super(2, continuation);
        this.shouldSave = shouldSave;
        this.configHolder = configHolder;
        this.storage = configStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConfigHolder configHolder = this.configHolder;
        ConfigStorage configStorage = this.storage;
        return new ConfigSaveJob(this.shouldSave, configHolder, configStorage, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        AppConfigEntity config = this.storage.config;
        // Rethrows if the incoming result is a failure, before anything is written.
        ResultKt.throwOnFailure(obj);
        if (this.shouldSave) {
            ConfigFileStore configFileStore = this.configHolder.configStore;
            String key = config.getKey();
            // The whole entity is encoded with default Json settings.
            Json json = Json.Default;
            json.getSerializersModule();
            configFileStore.save(key, json.encodeToString(AppConfigEntity.Companion.serializer(), config));
        }
        return unit;
    }

    @Override // gc.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh copy. The body never suspends, so it always completes
        // here and returns Unit.
        ConfigSaveJob configSaveJob = (ConfigSaveJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        configSaveJob.invokeSuspend(unit);
        return unit;
    }
}

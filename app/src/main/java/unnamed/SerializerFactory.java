package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

/** Builds a route serializer on first use; kind 3 is the Settings route object's (SettingsDefinition). */
public final class SerializerFactory implements Function0 {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ObjectSerializer("com.fentevel.ui.navigation.Screen.Settings", SettingsDefinition.INSTANCE, new Annotation[0]);
    }
}

package io.presage.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.presage.ads.NewAd;
import io.presage.model.Parameter;
import io.presage.model.Zone;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The Gson that reads the server's ads: each ad is made for the context, and each parameter's
 * value is read as the type its name stands for.
 */
public final class GsonFactory {

    private GsonFactory() {
    }

    public static Gson create(final Context context, String apiKey) {
        return new GsonBuilder()
                .registerTypeAdapter(NewAd.class, new InstanceCreator<NewAd>() {
                    @Override
                    public NewAd createInstance(Type type) {
                        return new NewAd(context);
                    }
                })
                .registerTypeAdapter(Parameter.class, new JsonDeserializer<Parameter>() {
                    @Override
                    public Parameter deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) {
                        JsonObject object = json.getAsJsonObject();
                        String name = object.get("name").getAsString();
                        JsonElement value = object.get("value");
                        Type valueType = Object.class;
                        if ("zones".equals(name)) {
                            valueType = new TypeToken<List<Zone>>() {
                            }.getType();
                        } else if ("frame".equals(name)) {
                            valueType = Zone.class;
                        }
                        return new Parameter(name, value == null ? null : ctx.deserialize(value, valueType));
                    }
                })
                .create();
    }
}

/*
 * The minimal banner contract: an id and a type.
 */
package ru.pelraro.android.mytarget.core.models.banners;

public interface Banner {
    String getId();

    String getType();
}

/*
 * An empty type with no fields or methods.
 */
package ru.pelraro.android.mytarget.core.models;

public class VideoParams {
}

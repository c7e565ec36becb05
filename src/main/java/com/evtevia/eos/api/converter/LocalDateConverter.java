/*
 * Gson adapter that stores a LocalDate as one JSON string and parses that same text back, so a
 * date written as 2020-03-07 reads back unchanged.
 */
package com.evtevia.eos.api.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.LocalDate;

/**
 * Writes the ISO-8601 date from LocalDate.toString (2020-03-07) and parses it back.
 */
public final class LocalDateConverter extends TypeAdapter<LocalDate> {
    @Override
    public void write(JsonWriter out, LocalDate value) throws IOException {
        // The value must be non-null, since toString is called on it directly.
        out.value(value.toString());
    }

    @Override
    public LocalDate read(JsonReader in) throws IOException {
        // Text that is not a yyyy-MM-dd date makes LocalDate.parse throw a DateTimeParseException.
        return LocalDate.parse(in.nextString());
    }
}

/*
 * Converts a list of EpisodeModel to JSON text and back with Gson, passing null straight through
 * in both directions. Reading is lenient for the value itself and strict for whatever follows it;
 * parse and I/O failures come out as JsonSyntaxException or JsonIOException.
 */
package com.eldetor.reelsshows.database;

import com.google.gson.reflect.TypeToken;
import com.eldetor.reelsshows.model.EpisodeModel;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class EpisodeModelTypeConverter {
  public static String toJson(
      final ArrayList<EpisodeModel> list) {
    if (list == null) return null;
    final Gson gson = new Gson();
    java.lang.reflect.Type type = list.getClass();
    StringWriter writer = new StringWriter();
    try {
      // A StringWriter only buffers in memory, but the writer API declares IOException, so it is
      // rethrown unchecked.
      gson.toJson(list, type, gson.newJsonWriter(writer)); }
          catch (IOException e) {
    throw new JsonIOException(e); }
    return writer.toString();
  }

  public static ArrayList<EpisodeModel> fromJson(final String json) {
    if (json == null) return null;

    Gson gson = new Gson();
    Object fromJson;
    // The anonymous TypeToken keeps the generic argument, so the adapter builds EpisodeModel
    // elements.
    TypeToken<?> fromTypeToken = TypeToken
            .get(new TypeToken<ArrayList<EpisodeModel>>(){}.getType());

        StringReader stringReader = new StringReader(json);
     JsonReader jsonReader = new JsonReader(stringReader);
    boolean isEmpty = true;
    jsonReader.setLenient(true);
    // For example, "" makes peek throw EOFException while isEmpty is still true, giving null; "["
    // passes peek and fails inside read, giving JsonSyntaxException; "[]" gives an empty list.
    try { jsonReader.peek();
      isEmpty = false;
      fromJson = gson.getAdapter(fromTypeToken).read(jsonReader);
        }
            catch (EOFException e) {
        // An empty document yields null; a truncated one is an error
        if (!isEmpty) {
            throw new JsonSyntaxException(e);
        }
        fromJson = null;
    } catch (IllegalStateException e) {
    // Raised on a shape mismatch, for example "{}" where an array is expected.
    throw new JsonSyntaxException(e);
} catch (IOException e) {
    throw new JsonSyntaxException(e);
} catch (AssertionError e) {
    throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
} finally { jsonReader.setLenient(false); }

        // A document that is just null returns null without the trailing check.
        if (fromJson != null) {
        try {
            // With strict mode back on, any non-blank text after the value makes peek throw
            // MalformedJsonException; for example, "[] x" ends as JsonSyntaxException.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

         return (ArrayList<EpisodeModel>) fromJson;
  }
}

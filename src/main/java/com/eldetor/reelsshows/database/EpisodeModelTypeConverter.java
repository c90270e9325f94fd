package com.eldetor.reelsshows.database;

import com.google.gson.reflect.TypeToken;
import com.eldetor.reelsshows.model.EpisodeModel;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import sa.n_2;
import sa.q_2;

import za.c_2;

/**
 * Converts a list of episodes to and from a JSON string. Null maps to null in both directions.
 */
public final class EpisodeModelTypeConverter {
  public static String toJson(
      final ArrayList<EpisodeModel> list) {
    if (list == null) return null;
    final n_2 gson = new n_2();
    // The runtime class is used as the type, so the generic element type is not taken from the
    // declared ArrayList<EpisodeModel>.
    java.lang.reflect.Type type = list.getClass();
    StringWriter writer = new StringWriter();
    try {
      gson.d(list, type, gson.c(writer)); }
          catch (IOException e) {
    throw new q_2(e); }
    return writer.toString();
  }

  public static ArrayList<EpisodeModel> fromJson(final String json) {
    if (json == null) return null;

    n_2 gson = new n_2();
    Object fromJson;
    TypeToken<?> fromTypeToken = TypeToken
            .get(new TypeToken<ArrayList<EpisodeModel>>(){}.getType());

        StringReader jsonReader = new StringReader(json);
     za.a_2 jsonReader2 = new za.a_2(jsonReader);
    boolean isEmpty = true;
    // Lenient parsing is switched on only for this read and is always switched back off in the
    // finally block.
    jsonReader2.b = true;
    try { jsonReader2.t0();
      isEmpty = false;
      // isEmpty is cleared only after the first token is peeked. An EOF before that point means
      // empty input, while an EOF after it means the document was truncated.
      fromJson = gson.b(fromTypeToken).b(jsonReader2);
        }
            catch (EOFException e) {
        // An empty document yields null; a truncated one is an error
        if (!isEmpty) {
            throw new q_2(e);
        }
        fromJson = null;
    } catch (IllegalStateException e) {
    throw new q_2(e);
} catch (IOException e) {
    throw new q_2(e);
} catch (AssertionError e) {
    throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
} finally { jsonReader2.b = false; }

        if (fromJson != null) {
        try {
            // Trailing content after the value is rejected. "[]x" fails, while "[]" followed by
            // whitespace passes.
            if (jsonReader2.t0() != 10) {
                throw new q_2("JSON document was not fully consumed.");
            }
        } catch (c_2 e) {
            throw new q_2(e);
        } catch (IOException e) {
            throw new q_2(e);
        }
    }

         return (ArrayList<EpisodeModel>) fromJson;
  }
}

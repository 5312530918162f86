/*
 * Gson adapter that writes an AtomicLong as its current long value through a delegate adapter.
 * Reading takes the delegate's Number and wraps its long value in a new AtomicLong.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongTypeAdapter extends TypeAdapter {

    public final TypeAdapter delegate;

    public AtomicLongTypeAdapter(TypeAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, ((AtomicLong) value).get());
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Any Number subtype the delegate returns is accepted, and longValue truncates fractions.
        return new AtomicLong(((Number) delegate.read(in)).longValue());
    }
}

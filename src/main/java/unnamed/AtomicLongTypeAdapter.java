package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes an AtomicLong as its plain long value. Reading always builds a new AtomicLong.
 */
public final class AtomicLongTypeAdapter extends JsonValueAdapter {

    public final JsonValueAdapter delegate;

    public AtomicLongTypeAdapter(JsonValueAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void write(JsonOutput out, Object value) throws IOException {
        delegate.write(out, ((AtomicLong) value).get());
    }

    @Override
    public Object read(JsonInput in) throws IOException {
        // A null from delegate throws NullPointerException. A non-Number throws
        // ClassCastException.
        return new AtomicLong(((Number) delegate.read(in)).longValue());
    }
}

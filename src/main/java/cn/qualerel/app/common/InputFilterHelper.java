/*
 * Turns a Builder's handlers and length into an InputFilter array for a text field. Each handler
 * becomes one filter, and the length limit, when set, comes last. Android applies the filters in
 * array order, so the limit counts only the characters the handlers kept.
 */
package cn.qualerel.app.common;

import android.text.InputFilter;

import cn.qualerel.app.common.utils.handler.NumberFilterHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the input filters of a text field: its handlers and a length limit.
 */
public class InputFilterHelper {
    private final Builder builder;

    private InputFilterHelper(Builder builder) {
        this.builder = builder;
    }

    public static InputFilterHelper build(Builder builder) {
        return new InputFilterHelper(builder);
    }

    public InputFilter[] genFilters() {
        List<InputFilter> filters = new ArrayList<>();
        for (NumberFilterHandler handler : builder.handlers) {
            filters.add((source, start, end, dest, dstart, dend) -> {
                CharSequence part = source.subSequence(start, end);
                CharSequence kept = handler.filter(part);
                // Null tells Android to accept the typed text unchanged, and a same length is
                // taken as unchanged. Otherwise the kept text replaces it: pasting a1b2 gives 12,
                // length 2 against 4.
                return kept.length() == part.length() ? null : kept;
            });
        }
        // A length of 0 or less, which is the Builder's default, adds no limit.
        if (builder.length > 0) {
            filters.add(new InputFilter.LengthFilter(builder.length));
        }
        return filters.toArray(new InputFilter[0]);
    }

    public static class Builder {
        private final List<NumberFilterHandler> handlers = new ArrayList<>();
        private int length;

        public Builder addHandler(NumberFilterHandler handler) {
            handlers.add(handler);
            return this;
        }

        public Builder setInputTextLimitLength(int length) {
            this.length = length;
            return this;
        }
    }
}

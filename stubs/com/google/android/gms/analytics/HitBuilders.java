// Stand-in for the analytics client's hit builders: each builds a map of the values set on it.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
	static class HitBuilder<T extends HitBuilder<T>> {
		/**
		 * Keys are plain names such as type, whereas the real builders use the service's parameter
		 * keys such as &t.
		 */
		private final Map<String, String> hit = new LinkedHashMap<String, String>();

		HitBuilder(String type) {
			hit.put("type", type);
		}

		@SuppressWarnings("unchecked")
		T set(String name, Object value) {
			hit.put(name, String.valueOf(value));
			return (T) this;
		}

		// Events and timings both carry these.
		public T setCategory(String category) {
			return set("category", category);
		}

		public T setLabel(String label) {
			return set("label", label);
		}

		public T setValue(long value) {
			return set("value", value);
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(hit);
		}
	}

	public static class EventBuilder extends HitBuilder<EventBuilder> {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setAction(String action) {
			return set("action", action);
		}
	}

	public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
		public AppViewBuilder() {
			super("screenview");
		}
	}

	public static class TimingBuilder extends HitBuilder<TimingBuilder> {
		public TimingBuilder() {
			super("timing");
		}

		public TimingBuilder setVariable(String variable) {
			return set("variable", variable);
		}
	}
}

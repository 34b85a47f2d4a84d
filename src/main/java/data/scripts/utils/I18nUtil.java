package data.scripts.utils;

import com.fs.starfarer.api.Global;

public class I18nUtil {
    /**
     * Strings of one category of the game's strings file, each id being prefix + key.
     */
    public static class I18nSection {
        private final String category;
        private final String prefix;
        private final boolean format;

        public I18nSection(String category, String prefix, boolean format) {
            this.category = category;
            this.prefix = prefix;
            this.format = format;
        }

        /**
         * Passed through String.format with args only when format is set, so a literal "%" stays otherwise.
         */
        public String get(String key, Object... args) {
            String text = Global.getSettings().getString(category, prefix + key);
            // With format set, a literal percent sign must be written %%, and a specifier with no
            // matching arg makes String.format throw.
            return format ? String.format(text, args) : text;
        }
    }
}

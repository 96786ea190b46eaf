package text;

public class StringBuilderHelper {
    public static StringBuilder create(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}

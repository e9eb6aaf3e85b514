// Stand-in for ML Kit's Text result (called through its short name e7.d): a = getText(), the
// recognised lines joined by newlines.
package e7;

public final class d {
    public final String a;

    public d(String text) {
        this.a = text;
    }
}

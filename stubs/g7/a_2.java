// Stand-in for ML Kit's Chinese text recognizer options (called through its short name g7.a_2):
// the recognizer reads Chinese and Latin script, here tesseract's chi_sim and eng models.
package g7;

public final class a_2 {
    /** The tesseract languages, as its -l option takes them. */
    public final String languages = "chi_sim+eng";
}

// Stand-in for an Android networking library's request priority (obfuscated name kept).
package d.b.a;

public enum e_2 {
    MEDIUM,
    IMMEDIATE
}

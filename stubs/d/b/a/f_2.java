// Stand-in for an Android networking library's response type (obfuscated name kept).
package d.b.a;

public enum f_2 {
    STRING
}

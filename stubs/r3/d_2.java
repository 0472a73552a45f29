// Stand-in for the shrunk Kotlin runtime's type that kotlin/jvm/internal/d_2 extends.
package r3;

public interface d_2 {}

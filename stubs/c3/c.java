// Stand-in for the shrunk Kotlin runtime's function type that kotlin/jvm/internal/h_2 extends.
package c3;

public interface c<R> {}

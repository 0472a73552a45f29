// Stand-in for the shrunk Kotlin runtime's class-reference type that app/reflect extends.
package r3;

public interface c<T> {}

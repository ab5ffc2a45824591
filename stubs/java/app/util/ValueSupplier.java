// Stand-in for an internal interface of Glide (invented name) that StateHolder implements; only its SDK roles, which no job reaches, call its members.
package app.util;

public interface ValueSupplier {
    Object get();
}

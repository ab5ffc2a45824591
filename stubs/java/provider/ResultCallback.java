// Stand-in for an internal interface of an unidentified SDK (invented name) that MultiTypeCallback implements; only its SDK roles, which no job reaches, call its members.
package provider;

public interface ResultCallback {
    Object provide();
}

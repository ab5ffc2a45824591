// Stand-in for an internal interface of an unidentified SDK (invented name) that MultiModeHolder implements; only its SDK roles, which no job reaches, call its members.
package deps;

public interface Factory {
    Object create();
}

// Stand-in for an internal interface of an image-loading library (invented name) that MultiTypeCallback implements; only its SDK roles, which no job reaches, call its members.
package request;

public interface CompletionListener {
}

// Stand-in for an internal interface of Glide (invented name) that MultiTypeCallback implements; only its SDK roles, which no job reaches, call its members.
package results;

public interface ResultListener {
    Object createDigest();
}

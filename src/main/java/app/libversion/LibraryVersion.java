/*
 * Immutable pair of a library name and a version string, both required to be non-null. Equality
 * and hashing both use the two fields. toString renders the pair as
 * LibraryVersion{libraryName=..., version=...}, and an external builder helper closes the braces.
 */
package app.libversion;

import textutil.HtmlBuilder;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Each argument is checked just before its field is assigned, so a null name fails before
        // the version is looked at.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Mixes the name hash with the 1000003 multiplier and then XORs in the version hash. Pairs
        // that are equal under equals therefore always get the same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return HtmlBuilder.appendAndBuild(builder, this.version, "}");
    }
}

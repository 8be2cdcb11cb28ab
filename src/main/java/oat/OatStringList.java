/*
 * Presents a run of 2-byte string indices in a dex file as a list of strings, each resolved on get
 * through the owner dex file's string pool.
 */
package oat;

import model.StringOwner;
import owner.ClassStringOwner;
import owner.MethodStringOwner;

public final class OatStringList extends AbstractOatList {
	// selects which owner type the strings are read through
	public final int kind;
	public final StringOwner owner;
	public final int offset;
	public final int count;

	public OatStringList(StringOwner owner, int offset, int count, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.offset = offset;
		this.count = count;
	}

	@Override
	public int size() {
		switch (this.kind) {
			case 0:
				return this.count;
			case 1:
				return this.count;
			default:
				return this.count;
		}
	}

	@Override
	public Object get(int i) {
		OatDexFile dexFile;
		int index;
		// Kind 0 requires the owner to be an OatClassDef, kind 1 a ClassStringOwner and any other
		// value a MethodStringOwner; a mismatch throws ClassCastException.
		switch (this.kind) {
			case 0:
				dexFile = ((OatClassDef)this.owner).dexFile;
				// Element i sits at offset + 2·i; for example, i = 3 reads the index at offset +
				// 6.
				index = dexFile.reader.readShort(this.offset + i * 2);
				return dexFile.strings.get(index);
			case 1:
				dexFile = ((ClassStringOwner)this.owner).dexFile;
				index = dexFile.reader.readShort(this.offset + i * 2);
				return dexFile.strings.get(index);
			default:
				dexFile = ((MethodStringOwner)this.owner).dexFile;
				index = dexFile.reader.readShort(this.offset + i * 2);
				return dexFile.strings.get(index);
		}
	}
}

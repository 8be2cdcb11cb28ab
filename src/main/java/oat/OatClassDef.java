/*
 * Represents one class entry of an oat dex file, read lazily from the dex file's shared buffer.
 * The constructor reads three ULEB values to fix the entry offset and count, and registers that
 * offset with both holders. Descriptor and item lookups resolve a class-definition offset and then
 * a data offset on first use and cache both in fields, so later calls skip the table lookups. The
 * type name needs only the class-definition offset.
 */
package oat;

import binary.BaseDialogBuilder;
import classdef.AbstractClassDef;
import collect.Constants;
import collect.EmptyList;
import collect.NoneMarker;
import holder.ItemHolder;
import java.util.List;

public final class OatClassDef extends AbstractClassDef {
	public final OatDexFile dexFile;
	public final OatMemberRef memberRef;
	public final int offset;
	/**
	 * -1 means the items have not been read yet; 0 or a negative value after reading means there
	 * are none.
	 */
	public int itemsOffset = -1;
	public int defOffset;
	public int dataOffset;
	public final int count;

	public OatClassDef(OatDexFile dexFile, BaseDialogBuilder reader, OatMemberRef memberRef, int offset, ItemHolder stringIdHolder, ItemHolder methodHolder) {
		this.dexFile = dexFile;
		this.memberRef = memberRef;
		// The first ULEB is relative to the offset passed in.
		this.offset = offset + reader.readUleb(true);
		this.count = reader.readUleb(false);
		// read only to advance the reader
		reader.readUleb(false);
		stringIdHolder.addOffset(this.offset);
		methodHolder.addOffset(this.offset);
	}

	@Override
	public List<?> getItems() {
		if (this.itemsOffset == -1) {
			BaseDialogBuilder reader = this.dexFile.buffer;
			if (this.dataOffset == 0) {
				if (this.defOffset == 0) {
					this.defOffset = this.dexFile.classDefs.getOffset(this.offset);
				}

				int typeId = reader.readShort(this.defOffset + 2);
				this.dataOffset = this.dexFile.typeTable.getOffset(typeId);
			}

			// The int at data offset + 8 points to the item list, which is a 4-byte count followed
			// by 2-byte string indices.
			this.itemsOffset = reader.readInt(this.dataOffset + 8);
		}

		if (this.itemsOffset > 0) {
			int size = this.dexFile.reader.readInt(this.itemsOffset);
			return new OatStringList(this, this.itemsOffset + 4, size, 0);
		}

		NoneMarker marker = Constants.NONE;
		return EmptyList.INSTANCE;
	}

	@Override
	public String getDescriptor() {
		StringPool strings = this.dexFile.strings;
		BaseDialogBuilder reader = this.dexFile.buffer;
		if (this.dataOffset == 0) {
			if (this.defOffset == 0) {
				this.defOffset = this.dexFile.classDefs.getOffset(this.offset);
			}

			int typeIndex = reader.readShort(this.defOffset + 2);
			this.dataOffset = this.dexFile.typeTable.getOffset(typeIndex);
		}

		int descriptionIndex = reader.readInt(this.dataOffset + 4);
		return (String)strings.get(descriptionIndex);
	}

	@Override
	public String getTypeName() {
		StringPool typeNames = this.dexFile.typeNames;
		BaseDialogBuilder reader = this.dexFile.buffer;
		if (this.defOffset == 0) {
			this.defOffset = this.dexFile.classDefs.getOffset(this.offset);
		}

		int typeIndex = reader.readInt(this.defOffset + 4);
		return (String)typeNames.get(typeIndex);
	}

	@Override
	public String getName() {
		return this.memberRef.getName();
	}
}

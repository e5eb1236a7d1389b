package com.obrenex.soldemex.service.data

/** Profiles whose file the core has accepted. */
internal class ImportedDao : ProfileTable("imported", imported = true)

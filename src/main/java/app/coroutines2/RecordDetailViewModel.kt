/*
 * Backs the record screens by opening or reusing the shared Room database, loading record counts
 * into dataItems, and turning one ReportRecord into an ordered list of label/value DetailItem rows
 * published through detailItems. Row building happens in the companion getInstance, which runs
 * inside the view model it is given so it can reach that model's private helpers. Every map of
 * typed values passes through filterEntries, and every call stack goes through addCallStack or
 * addCallStackList, all of which rely on isValid to drop blank or literal "null" text. The format
 * methods build the same kind of labelled text as plain strings. Both LiveData writes use
 * setValue, so loadCounts and getInstance must be called on the main thread.
 */
package app.coroutines2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room

import app.config.settings.ServiceLocator
import androidx.paging.PagingConfig
import app.data.dao.RecordDao
import model.ConfigItem
import app.data.model.KindItem
import app.data.model.PackageItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

import me.galriZo.data.local.db.RecordDatabase
import me.galrizo.normal.R

import calltrace.records.ReportRecord
import calltrace.records.CrashRecord
import calltrace.records.ClipboardRecord
import calltrace.records.JsonRecord
import calltrace.records.IntentRecord
import calltrace.records.ParamReturnRecord
import calltrace.records.ParamRecord
import calltrace.records.RecordKind
import calltrace.records.IntentExtraKind
import calltrace.records.ClickRecord
import calltrace.records.ApplicationRecord
import calltrace.records.Base64Record
import calltrace.records.EncryptRecord
import calltrace.records.ConfigRecord
import calltrace.records.DetailItem
import calltrace.records.ExitRecord
import calltrace.records.FieldValueRecord
import calltrace.records.FileRecord
import calltrace.records.MapRecord
import calltrace.records.ThrowableRecord
import calltrace.records.MethodRecord
import calltrace.records.ReturnRecord
import calltrace.records.SignatureRecord
import calltrace.records.TextRecord
import calltrace.records.ToastRecord
import calltrace.records.WebUrlRecord

/**
 * Holds the list state and the row-building rules for record details; it needs an Application to
 * resolve string resources and to open the database.
 */
class RecordDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Reuses RecordDatabase.INSTANCE when it is set; otherwise it builds records.db with both
     * migrations and the callback, then stores the result back into INSTANCE. The whole
     * check-and-build runs under RecordDatabase.LOCK, so two view models created at the same
     * moment do not both build a database. Only the DAO is kept; the database object itself stays
     * in RecordDatabase.INSTANCE.
     */
    val recordDao: RecordDao = synchronized(RecordDatabase.LOCK) {
        RecordDatabase.INSTANCE ?: Room.databaseBuilder(application.applicationContext, RecordDatabase::class.java, "records.db")
            .addMigrations(RecordDatabase.FIRST_MIGRATION, RecordDatabase.SECOND_MIGRATION)
            .addCallback(RecordDatabase.DATABASE_CALLBACK)
            .build()
            .also { database -> RecordDatabase.INSTANCE = database }
    }.recordDao()
    /**
     * Holds PackageItem entries or KindItem entries, never a mix, depending on the grouping
     * setting read in loadCounts.
     */
    val dataItems = MutableLiveData<List<Any>>()
    val searchText: MutableStateFlow<String> = MutableStateFlow("")
    val showLabels: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Mutable source of the selection; selectedTypesState below exposes this same flow as
     * read-only.
     */
    val selectedTypes: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val selectedTypesState: StateFlow<List<Any>> = selectedTypes
    /**
     * Pages hold 90 items each.
     */
    val pageConfig: PagingConfig = PagingConfig(pageSize = 90)
    /**
     * Matches runs of one or more Unicode letters, digits or underscores, so "foo_1 bar" holds two
     * matches.
     */
    val wordPattern = Regex("[\\p{L}\\p{N}_]+")
    /**
     * Starts as an empty list, so observers get an empty detail list before getInstance first
     * runs.
     */
    val detailItems = MutableLiveData<List<DetailItem>>(emptyList())
    /**
     * Read-only view of detailItems; getInstance writes to the mutable one.
     */
    val detailItemsLiveData: LiveData<List<DetailItem>> = detailItems
    /**
     * Anchored at both ends, so the whole string must consist of letters, digits, underscores or
     * whitespace, with at least one character. "Call stack" matches, but "a-b" and "" do not.
     */
    val labelPattern = Regex("^[\\p{L}\\p{N}_\\s]+$")

    /**
     * Replaces dataItems with one count entry per group, choosing the grouping from the app
     * settings each time it is called. The value is assigned with setValue, so the caller must
     * resume on the main thread.
     */
    public suspend fun loadCounts() {
        if (!ServiceLocator.getAppSettings().groupRecordsByType) {
            // Ungrouped mode: each package count row becomes a PackageItem, in the order the DAO
            // returns them.
            dataItems.value = recordDao.loadPackageCounts().map { packageCount -> PackageItem(packageCount.packageName, packageCount.count) }
        } else {
            // Rows whose type is not a known RecordKind are skipped
            dataItems.value = recordDao.loadKindCounts().mapNotNull { typeCount ->
                runCatching { RecordKind.valueOf(typeCount.type) }.getOrNull()?.let { kind ->
                    KindItem(kind, typeCount.count)
                }
            }
        }
    }

    /**
     * Keeps every entry except Base64 and Hex entries whose text fails isValid. Other kinds pass
     * through even when blank. For example, {Base64: "null", Text: ""} returns only the Text
     * entry. Order follows the map's own entry order.
     */
    fun filterEntries(map: Map<IntentExtraKind, String>): List<Map.Entry<IntentExtraKind, String>> {
        return map.entries.filter { entry ->
            if (entry.key == IntentExtraKind.Base64 || entry.key == IntentExtraKind.Hex) isValid(entry.value) else true
        }
    }

    /**
     * Turns each surviving entry into one line from the raw-data format string, passing the kind's
     * labelRes and the value as format arguments. Filtered-out entries produce no line, so an
     * all-invalid map gives an empty list.
     */
    fun formatRawData(map: Map<IntentExtraKind, String>): List<String> {
        return filterEntries(map).let { filteredEntries ->
            filteredEntries.map { entry ->
                getApplication<Application>().getString(R.string.record_raw_data_format_type_value, entry.key.labelRes, entry.value)
            }
        }
    }

    /**
     * Like formatRawData, but uses the result-data format, with labelLabel as the first argument
     * ahead of the kind's labelRes and the value.
     */
    fun formatResultData(labelLabel: String, map: Map<IntentExtraKind, String>): List<String> {
        return filterEntries(map).let { filteredEntries ->
            filteredEntries.map { entry ->
                getApplication<Application>().getString(R.string.record_result_data_format_type2_value, labelLabel, entry.key.labelRes, entry.value)
            }
        }
    }

    /**
     * Like formatRawData, but uses the key format string; one line per entry that survives
     * filterEntries.
     */
    fun formatKeyData(map: Map<IntentExtraKind, String>): List<String> {
        return filterEntries(map).let { filteredEntries ->
            filteredEntries.map { entry ->
                getApplication<Application>().getString(R.string.record_key_format, entry.key.labelRes, entry.value)
            }
        }
    }

    /**
     * Adds at most one call-stack row. Invalid lines are dropped first, the rest are joined with
     * newlines, and the row is added only if the joined text is still valid. For example, ["  ",
     * "a.b()", "null"] yields a single row "a.b()", while ["", "null"] joins to "" and adds
     * nothing.
     */
    private fun ArrayList<DetailItem>.addCallStackList(list: List<String>) {
        val filteredList = list.filter(::isValid)
        filteredList.joinToString("\n").takeIf { joinedString -> isValid(joinedString) }?.let { validString ->
            add(DetailItem(getApplication<Application>().getString(R.string.record_call_stack), validString))
        }
    }

    /**
     * Appends the valid strings to this list. When none are valid and the list ends with the
     * call-stack heading, it removes that heading, so a heading is never left with nothing under
     * it.
     */
    fun ArrayList<String>.addParamReturn(list: List<String>) {
        val validList = list.filter(::isValid)
        if (validList.isEmpty()) {
            // The heading is compared as the localized text, so it only matches if it was added
            // with the same resource in the current locale.
            if (isNotEmpty() && last() == getApplication<Application>().getString(R.string.record_call_stack)) {
                removeAt(lastIndex)
            }
        } else {
            addAll(validList)
        }
    }

    /**
     * Adds one call-stack row holding the whole string unchanged. A null, blank or "null" stack
     * adds no row, so the call-stack row is simply absent for such records.
     */
    private fun ArrayList<DetailItem>.addCallStack(callStack: String?) {
        val validCallStack = callStack?.takeIf(::isValid)
        validCallStack?.let {
            add(DetailItem(getApplication<Application>().getString(R.string.record_call_stack), it))
        }
    }

    /**
     * Same as addParamReturn, but the input is first split on newlines. Blank and "null" lines are
     * dropped before the empty check.
     */
    fun ArrayList<String>.addSplitStack(splitStr: String) {
        val validList = splitStr.split("\n").filter(::isValid)
        if (validList.isEmpty()) {
            if (isNotEmpty() && last() == getApplication<Application>().getString(R.string.record_call_stack)) {
                removeAt(lastIndex)
            }
        } else {
            addAll(validList)
        }
    }

    /**
     * Rejects null, empty and whitespace-only text, and the literal "null" in any letter case,
     * such as "NULL" or "Null", which shows up when a null was turned into text.
     */
    private fun isValid(str: String?): Boolean {
        return str != null && str.isNotBlank() && !str.equals("null", ignoreCase = true)
    }

    companion object {
        /**
         * Builds the detail rows for reportRecord and publishes them on
         * relativeMatches.detailItems, replacing whatever list was there before. The whole body
         * runs with relativeMatches as receiver, so the private addCallStack and addCallStackList
         * extensions and its Application are in scope. Each call starts from a fresh ArrayList, so
         * rows never carry over from an earlier record.
         */
        fun getInstance(relativeMatches: RecordDetailViewModel, reportRecord: ReportRecord) {
            val itemList = ArrayList<DetailItem>()
            relativeMatches.run {
                // All shared labels are resolved up front on every call, whatever the record type,
                // so they follow the current locale at the time of the call.
                val application = getApplication<Application>()
                val typeLabel = application.getString(R.string.record_label_type)
                val entryNameLabel = application.getString(R.string.record_label_entry_name)
                val encodeDecodeLabel = application.getString(R.string.record_label_encode_decode)
                val encryptDecryptLabel = application.getString(R.string.record_label_encrypt_decrypt)
                val viewTypeLabel = application.getString(R.string.record_label_view_type)
                val callbackClassLabel = application.getString(R.string.record_label_callback_class)
                val idLabel = application.getString(R.string.record_label_id)
                val textContentLabel = application.getString(R.string.record_label_text_content)
                val writeReadLabel = application.getString(R.string.record_label_write_read)
                val contentLabel = application.getString(R.string.record_label_content)
                val threadNameLabel = application.getString(R.string.record_label_thread_name)
                val configInfoLabel = application.getString(R.string.record_label_config_info)
                val supplementInfoLabel = application.getString(R.string.record_label_supplement_info)
                val exitTypeLabel = application.getString(R.string.record_label_exit_type)
                val recordFieldValueLabel = application.getString(R.string.record_label_record_field_value)
                val classNameLabel = application.getString(R.string.record_label_class_name)
                val methodNameParamsLabel = application.getString(R.string.record_label_method_name_params)
                val fieldOwnerClassNameLabel = application.getString(R.string.record_label_field_owner_class_name)
                val pathLabel = application.getString(R.string.record_label_path)
                val operationContentLabel = application.getString(R.string.record_label_operation_content)
                val packageNameLabel = application.getString(R.string.record_label_package_name)
                val actionLabel = application.getString(R.string.record_label_action)
                val dataLabel = application.getString(R.string.record_label_data)
                val urlLabel = application.getString(R.string.record_label_url)
                val noIdText = application.getString(R.string.record_no_id)
                // Each branch adds rows in display order: usually a type row first, then
                // type-specific fields, then the call stack last. A record that matches no branch
                // leaves itemList empty, which clears the detail view.
                when (reportRecord) {
                    is ApplicationRecord -> {
                        val applicationLabel = "Application"
                        itemList.add(DetailItem(typeLabel, applicationLabel))
                        itemList.add(DetailItem(entryNameLabel, reportRecord.entryName))
                    }
                    is Base64Record -> {
                        val base64TypeLabel = "Base64"
                        // Maps the mode by ordinal rather than by constant. Ordinal 0 gives
                        // encode, 1 gives decode, and any other ordinal throws
                        // NoWhenBranchMatchedException out of getInstance before anything is
                        // published.
                        val encodeDecodeResId = when (reportRecord.mode.ordinal) {
                            0 -> R.string.record_base64_encode
                            1 -> R.string.record_base64_decode
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The resolved encode/decode word is reused below as the first format
                        // argument of each result-data label.
                        val encodeDecodeStr = application.getString(encodeDecodeResId)
                        itemList.add(DetailItem(typeLabel, base64TypeLabel))
                        itemList.add(DetailItem(encodeDecodeLabel, encodeDecodeStr))
                        // One row per surviving raw-data entry, labelled by the raw-data format
                        // with the entry kind's labelRes.
                        relativeMatches.filterEntries(reportRecord.rawData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_raw_data_format_type, entry.key.labelRes), entry.value))
                        }
                        relativeMatches.filterEntries(reportRecord.resultData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_result_data_format_type2, encodeDecodeStr, entry.key.labelRes), entry.value))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is EncryptRecord -> {
                        val type = reportRecord.algorithm
                        itemList.add(DetailItem(typeLabel, type))
                        // Unlike the Base64 branch, the mode text comes from the mode's own
                        // labelRes, so no ordinal mapping is needed here.
                        val encryptDecryptType = application.getString(reportRecord.mode.labelRes)
                        itemList.add(DetailItem(encryptDecryptLabel, encryptDecryptType))
                        // Key data is optional. A null map skips the whole chain through ?., and
                        // an empty string fills the format's second argument so the label carries
                        // no value text.
                        reportRecord.keyData?.let { map ->
                            relativeMatches.filterEntries(map)
                        }?.forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_key_format, entry.key.labelRes, ""), entry.value))
                        }
                        // IV rows follow the same pattern as key rows, using the IV format; a null
                        // ivData adds nothing.
                        reportRecord.ivData?.let { map ->
                            relativeMatches.filterEntries(map)
                        }?.forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_iv_format, entry.key.labelRes, ""), entry.value))
                        }
                        relativeMatches.filterEntries(reportRecord.rawData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_raw_data_format_type, entry.key.labelRes), entry.value))
                        }
                        // The result label gets an empty string where the Base64 branch passes the
                        // encode/decode word.
                        relativeMatches.filterEntries(reportRecord.resultData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_result_data_format_type2, "", entry.key.labelRes), entry.value))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ClickRecord -> {
                        val clickEventLabel = application.getString(R.string.record_type_click_event)
                        itemList.add(DetailItem(typeLabel, clickEventLabel))
                        val viewType = reportRecord.viewType
                        itemList.add(DetailItem(viewTypeLabel, viewType))
                        val callbackClass = reportRecord.callbackClass
                        itemList.add(DetailItem(callbackClassLabel, callbackClass))
                        // A missing view id still gets a row, showing the localized no-id text
                        // instead of leaving the row out.
                        itemList.add(DetailItem(idLabel, reportRecord.viewId ?: noIdText))
                        // All captured texts go into one row, one per line; an empty list gives a
                        // row with empty text.
                        itemList.add(DetailItem(textContentLabel, reportRecord.texts.joinToString("\n")))
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ClipboardRecord -> {
                        val clipboardLabel = application.getString(R.string.record_type_clipboard)
                        itemList.add(DetailItem(typeLabel, clipboardLabel))
                        // isRead picks between the read and write wording; the row is always
                        // added.
                        val readWriteStr = application.getString(if (reportRecord.isRead) R.string.record_read_clipboard else R.string.record_write_clipboard)
                        itemList.add(DetailItem(writeReadLabel, readWriteStr))
                        itemList.add(DetailItem(contentLabel, reportRecord.content))
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is CrashRecord -> {
                        val crashLabel = application.getString(R.string.record_type_crash)
                        itemList.add(DetailItem(typeLabel, crashLabel))
                        // A crash shows only its type, its thread name and its call stack.
                        itemList.add(DetailItem(threadNameLabel, reportRecord.threadName))
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ThrowableRecord -> {
                        // The type row uses the throwable kind's own label resource instead of a
                        // fixed type string.
                        val type = application.getString(reportRecord.kind.labelRes)
                        itemList.add(DetailItem(typeLabel, type))
                        itemList.add(DetailItem(textContentLabel, reportRecord.texts.joinToString("\n")))
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ConfigRecord -> {
                        val configLabel = application.getString(reportRecord.kind.labelRes)
                        itemList.add(DetailItem(typeLabel, configLabel))
                        // A non-null config is serialized to JSON text with ConfigItem's
                        // serializer and shown as a single row; a null config adds no row.
                        reportRecord.config?.let { configItem ->
                            Json.encodeToString(ConfigItem.serializer(), configItem)
                        }?.let { configStr ->
                            itemList.add(DetailItem(configInfoLabel, configStr))
                        }
                        // Supplement info is added as-is when present; it is not run through
                        // isValid, so blank text still gets a row.
                        reportRecord.supplementInfo?.let { supplementInfo ->
                            itemList.add(DetailItem(supplementInfoLabel, supplementInfo))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ExitRecord -> {
                        val exitLabel = application.getString(R.string.record_type_exit)
                        itemList.add(DetailItem(typeLabel, exitLabel))
                        itemList.add(DetailItem(exitTypeLabel, reportRecord.exitType))
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is FieldValueRecord -> {
                        val fieldValueLabel = application.getString(R.string.record_type_field_value)
                        // The first row here is keyed by recordFieldValueLabel, not by typeLabel
                        // as in the other branches.
                        itemList.add(DetailItem(recordFieldValueLabel, fieldValueLabel))
                        reportRecord.className?.let { className ->
                            itemList.add(DetailItem(classNameLabel, className))
                        }
                        // The method row is added only when methodName is present. It is shown as
                        // name(type1,type2), for example "get(int,java.lang.String)", or "get()"
                        // when paramTypes is empty.
                        reportRecord.methodName?.let { methodName ->
                            itemList.add(DetailItem(methodNameParamsLabel, "$methodName(${reportRecord.paramTypes.joinToString(",")})"))
                        }
                        reportRecord.fieldOwnerClassName?.let { fieldOwnerClassName ->
                            itemList.add(DetailItem(fieldOwnerClassNameLabel, fieldOwnerClassName))
                        }
                        // One row per surviving field value, labelled through the field-value
                        // format with the kind's labelRes. This branch adds no call-stack row.
                        val formattedValues = relativeMatches.filterEntries(reportRecord.fieldValues).map { entry ->
                            DetailItem(application.getString(R.string.record_label_field_value_format, entry.key.labelRes), entry.value)
                        }
                        itemList.addAll(formattedValues)
                    }
                    is FileRecord -> {
                        val fileLabel = application.getString(reportRecord.kind.labelRes)
                        itemList.add(DetailItem(typeLabel, fileLabel))
                        itemList.add(DetailItem(pathLabel, reportRecord.path))
                        // Content is optional; a null content adds no operation row, but the path
                        // row is always added.
                        reportRecord.content?.let { content ->
                            itemList.add(DetailItem(operationContentLabel, content))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is IntentRecord -> {
                        val intentLabel = "Intent"
                        itemList.add(DetailItem(typeLabel, intentLabel))
                        // Package, class, action and data rows are always added, each with the
                        // record's value unchanged.
                        itemList.add(DetailItem(packageNameLabel, reportRecord.packageName))
                        itemList.add(DetailItem(classNameLabel, reportRecord.className))
                        itemList.add(DetailItem(actionLabel, reportRecord.action))
                        itemList.add(DetailItem(dataLabel, reportRecord.data))

                        // Handle extras
                        itemList.addAll(reportRecord.extras.mapIndexed { index, extra ->
                            val extrasLabel = application.getString(R.string.record_label_extra_format, index + 1)
                            val extraValues = listOf(
                                application.getString(R.string.record_label_extra_type_format, extra.type),
                                application.getString(R.string.record_label_extra_key_format, extra.key),
                            ) + relativeMatches.filterEntries(extra.values).map { (valueKind, value) ->
                                application.getString(R.string.record_label_extra_value_format, valueKind.labelRes, value)
                            }
                            // Lines are joined with newlines, so an extra whose values are all
                            // filtered out still shows its type and key lines.
                            DetailItem(extrasLabel, extraValues.joinToString("\n"))
                        })
                    }
                    is JsonRecord -> {
                        // The type label comes from the record kind's own label resource.
                        val jsonLabel = application.getString(reportRecord.kind.labelRes)
                        itemList.add(DetailItem(typeLabel, jsonLabel))
                        // Each field's key is used directly as the row label; keys and values go
                        // unfiltered, in the order the fields are stored.
                        reportRecord.fields.forEach { (key, value) ->
                            itemList.add(DetailItem(key, value))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is MapRecord -> {
                        // The algorithm text itself fills the type row.
                        val mapLabel = reportRecord.algorithm
                        itemList.add(DetailItem(typeLabel, mapLabel))
                        // Optional key data, handled as in the EncryptRecord branch: a null map
                        // adds nothing, and an empty second format argument is passed.
                        reportRecord.keyData?.let { map ->
                            relativeMatches.filterEntries(map)
                        }?.forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_key_format, entry.key.labelRes, ""), entry.value))
                        }
                        relativeMatches.filterEntries(reportRecord.rawData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_raw_data_format_type, entry.key.labelRes), entry.value))
                        }
                        relativeMatches.filterEntries(reportRecord.resultData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_result_data_format_type2, "", entry.key.labelRes), entry.value))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is MethodRecord -> {
                        // The record's own type string fills the type row.
                        val methodLabel = reportRecord.type
                        itemList.add(DetailItem(typeLabel, methodLabel))
                        // Raw and result rows use the same labels as in the other algorithm
                        // branches, with an empty first argument for the result label.
                        relativeMatches.filterEntries(reportRecord.rawData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_raw_data_format_type, entry.key.labelRes), entry.value))
                        }
                        relativeMatches.filterEntries(reportRecord.resultData).forEach { entry ->
                            itemList.add(DetailItem(application.getString(R.string.record_result_data_format_type2, "", entry.key.labelRes), entry.value))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ParamRecord -> {
                        val paramValueLabel = application.getString(R.string.record_type_param_value)
                        itemList.add(DetailItem(typeLabel, paramValueLabel))
                        itemList.add(DetailItem(classNameLabel, reportRecord.className))
                        itemList.add(DetailItem(methodNameParamsLabel, "${reportRecord.methodName}(${reportRecord.paramTypes.joinToString(",")})"))
                        // Parameters are numbered from 1 by position. For example, paramValues
                        // [{Text: "a"}, {Base64: "", Text: "b"}] gives a parameter 1 Text row "a"
                        // and a parameter 2 Text row "b", with the blank Base64 entry dropped. A
                        // parameter whose map is empty or fully filtered adds no row, yet later
                        // parameters keep their original numbers.
                        val formattedParams = reportRecord.paramValues.flatMapIndexed { index, map ->
                            relativeMatches.filterEntries(map).map { entry ->
                                DetailItem(application.getString(R.string.record_label_param_value_format, index + 1, entry.key.labelRes), entry.value)
                            }
                        }
                        itemList.addAll(formattedParams)
                        // Here the call stack is a list of lines, so addCallStackList filters each
                        // line before joining them into one row.
                        itemList.addCallStackList(reportRecord.callStack)
                    }
                    is ParamReturnRecord -> {
                        // Uses the same param-value type text as ParamRecord and ReturnRecord, so
                        // the type row alone does not tell these three apart.
                        val typeDescription = application.getString(R.string.record_type_param_value)
                        itemList.add(DetailItem(typeLabel, typeDescription))
                        itemList.add(DetailItem(classNameLabel, reportRecord.className))
                        itemList.add(DetailItem(methodNameParamsLabel, "${reportRecord.methodName}(${reportRecord.paramTypes.joinToString(",")})"))
                        // Parameter rows are built the same way as in ParamRecord, numbered from 1
                        // by position.
                        val formattedParams = reportRecord.paramValues.flatMapIndexed { index, map ->
                            relativeMatches.filterEntries(map).map { entry ->
                                DetailItem(application.getString(R.string.record_label_param_value_format, index + 1, entry.key.labelRes), entry.value)
                            }
                        }
                        itemList.addAll(formattedParams)
                        // Return values follow the parameters. There is only one return value, so
                        // the label takes only the kind's labelRes, with no index.
                        val returnValueLabel = R.string.record_label_return_value_format
                        val formattedReturnValues = relativeMatches.filterEntries(reportRecord.returnValues).map { entry ->
                            DetailItem(application.getString(returnValueLabel, entry.key.labelRes), entry.value)
                        }
                        itemList.addAll(formattedReturnValues)
                        itemList.addCallStackList(reportRecord.callStack)
                    }
                    is TextRecord -> {
                        val textTypeLabel = application.getString(reportRecord.kind.labelRes)
                        itemList.add(DetailItem(typeLabel, textTypeLabel))
                        itemList.add(DetailItem(textContentLabel, reportRecord.texts.joinToString("\n")))
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ReturnRecord -> {
                        // The type row reuses the param-value text, followed by the class and the
                        // method signature.
                        val typeDescription = application.getString(R.string.record_type_param_value)
                        itemList.add(DetailItem(typeLabel, typeDescription))
                        itemList.add(DetailItem(classNameLabel, reportRecord.className))
                        itemList.add(DetailItem(methodNameParamsLabel, "${reportRecord.methodName}(${reportRecord.paramTypes.joinToString(",")})"))
                        val returnValueLabel = R.string.record_label_return_value_format
                        // Return values are shown as one row per surviving entry, and the stack
                        // list is added last.
                        val formattedReturnValues = relativeMatches.filterEntries(reportRecord.returnValues).map { entry ->
                            DetailItem(application.getString(returnValueLabel, entry.key.labelRes), entry.value)
                        }
                        itemList.addAll(formattedReturnValues)
                        itemList.addCallStackList(reportRecord.callStack)
                    }
                    is SignatureRecord -> {
                        val signatureLabel = application.getString(R.string.record_type_signature)
                        itemList.add(DetailItem(typeLabel, signatureLabel))
                        // Each of the four signature values gets a row only if it passes isValid,
                        // so a signature with no usable MD5 simply has no MD5 row. The order is
                        // always MD5, SHA-1, SHA-256, then the char string.
                        reportRecord.md5.takeIf { md5 ->
                            isValid(md5)
                        }?.let { md5 ->
                            itemList.add(DetailItem(application.getString(R.string.record_label_md5), md5))
                        }
                        reportRecord.sha1.takeIf { sha1 ->
                            isValid(sha1)
                        }?.let { sha1 ->
                            itemList.add(DetailItem(application.getString(R.string.record_label_sha1), sha1))
                        }
                        reportRecord.sha256.takeIf { sha256 ->
                            isValid(sha256)
                        }?.let { sha256 ->
                            itemList.add(DetailItem(application.getString(R.string.record_label_sha256), sha256))
                        }
                        reportRecord.charString.takeIf { charString ->
                            isValid(charString)
                        }?.let { charString ->
                            itemList.add(DetailItem(application.getString(R.string.record_label_char_string), charString))
                        }
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is ToastRecord -> {
                        val toastLabel = application.getString(R.string.record_type_toast)
                        itemList.add(DetailItem(typeLabel, toastLabel))
                        // All toast texts are joined into one row, one per line.
                        itemList.add(DetailItem(textContentLabel, reportRecord.texts.joinToString("\n")))
                        itemList.addCallStack(reportRecord.callStack)
                    }
                    is WebUrlRecord -> {
                        val webUrlLabel = application.getString(R.string.record_type_web_url)
                        itemList.add(DetailItem(typeLabel, webUrlLabel))
                        itemList.add(DetailItem(urlLabel, reportRecord.url))
                        // Each property key becomes a row label with its value, unfiltered, after
                        // the URL row. This branch adds no call-stack row.
                        val formattedWebUrlData = reportRecord.properties.map { entry ->
                            DetailItem(entry.key, entry.value)
                        }
                        itemList.addAll(formattedWebUrlData)
                    }
                }
                // setValue publishes synchronously and must run on the main thread. The ArrayList
                // is handed over directly, so changing it afterwards would change what observers
                // already received.
                detailItems.value = itemList
            }
        }
    }

}

/*
 * Wraps another ApiClient and routes every call straight to it, so callers hold an ApiClient whose
 * real implementation sits in one public field. The constructors build a DefaultApiClient from a
 * context, a listener, an optional string and an OssClientConfig, and fill in a new config when
 * none is given. The synchronous getters, the observe methods that return OSSAsyncTask handles,
 * and the writer, reader and stream openers pass their arguments unchanged and return the
 * delegate's result. No other state is kept, and nothing is cached, retried or translated. Because
 * each method reads the field at call time, assigning a new delegate redirects all later calls.
 */
package app.proxy;

import android.content.Context;

import java.io.IOException;

import listener.Listener;
import mapping.Mapper;
import model.Account;
import model.AccountInfo;
import model.AccountKey;
import model.AccountQuery;
import model.Attachment;
import model.AttachmentQuery;
import model.Batch;
import model.BatchRequest;
import model.Channel;
import model.ChannelQuery;
import model.Config;
import model.ConfigRequest;
import model.CreateSessionRequest;
import model.CreateSessionResult;
import model.Cursor;
import model.CursorQuery;
import model.DataEntry;
import model.Device;
import model.DeviceInfo;
import model.DeviceInfoQuery;
import model.DeviceQuery;
import model.Event;
import model.EventQuery;
import model.Filter;
import model.FilterQuery;
import model.FilterState;
import model.FilterStateQuery;
import androidx.constraintlayout.widget.Group;
import model.GroupQuery;
import model.ItemRequest;
import model.Link;
import model.LinkQuery;
import model.LockQuery;
import model.LockState;
import model.Message;
import model.MessageQuery;
import meta.Metadata;
import model.MetadataQuery;
import model.Note;
import model.NoteQuery;
import model.Policy;
import model.PolicyQuery;
import model.Profile;
import model.ProfileQuery;
import model.ProfileState;
import model.ProfileStateQuery;
import model.Query;
import model.QueryRequest;
import model.Reader;
import model.ReaderRequest;
import model.Record;
import model.RecordKey;
import model.RecordQuery;
import model.Report;
import model.ReportQuery;
import model.Request;
import model.RequestKey;
import model.Schedule;
import model.ScheduleQuery;
import model.SessionQuery;
import model.Setting;
import model.SettingQuery;
import model.SettingsUpdate;
import model.Status;
import model.StatusQuery;
import model.Stream;
import model.StreamRequest;
import model.SyncQuery;
import model.SyncState;
import model.Task;
import model.TaskQuery;
import model.TextSource;
import model.Token;
import model.TokenQuery;
import model.UpdateResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import model.WriterOpenRequest;
import model.WriterRequest;
import model.WriterSession;
import model.WriterStream;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

/**
 * Implements ApiClient by holding an instance rather than extending DefaultApiClient, so any
 * ApiClient implementation can be placed in delegate without changing the type callers see.
 */
public class DelegatingApiClient implements ApiClient {
    /**
     * Public and non-final, so any code can replace it. It is not volatile, so another thread has
     * no guarantee of seeing a replacement. If it is set to null, each forwarding method throws
     * NullPointerException.
     */
    public ApiClient delegate;

    /**
     * Chains to the four-argument constructor with a newly built OssClientConfig, so callers that
     * pass no config get whatever its no-argument constructor sets.
     */
    public DelegatingApiClient(Context context, String str, Listener listener) {
        this(context, str, listener, new OssClientConfig());
    }

    /**
     * Builds the delegate eagerly. If the DefaultApiClient constructor throws, the exception
     * propagates from here and no wrapper is created. The str argument is passed on without being
     * examined.
     */
    public DelegatingApiClient(Context context, String str, Listener listener, OssClientConfig ossClientConfig) {
        this.delegate = new DefaultApiClient(context, str, listener, ossClientConfig);
    }

    /**
     * Like the four-argument form but without the string, so it reaches DefaultApiClient's
     * three-argument constructor. There is no default-config variant of this form.
     */
    public DelegatingApiClient(Context context, Listener listener, OssClientConfig ossClientConfig) {
        this.delegate = new DefaultApiClient(context, listener, ossClientConfig);
    }

    /**
     * Synchronous lookups like this one return the delegate's result as is, null included.
     * FloatingPanelView and ServiceException propagate unwrapped, so callers handle exactly what
     * the delegate throws.
     */
    @Override
    public Record getRecord(RecordKey recordKey) throws FloatingPanelView, ServiceException {
        return this.delegate.getRecord(recordKey);
    }

    /**
     * fetchRecord and getRecord differ in both input and output: a RecordQuery yields a DataEntry
     * here, while a RecordKey yields a Record.
     */
    @Override
    public DataEntry fetchRecord(RecordQuery recordQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.fetchRecord(recordQuery);
    }

    @Override
    public Batch fetchBatch(BatchRequest batchRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.fetchBatch(batchRequest);
    }

    @Override
    public SyncState getSyncState(SyncQuery syncQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getSyncState(syncQuery);
    }

    @Override
    public Status getStatus(StatusQuery statusQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getStatus(statusQuery);
    }

    /**
     * Returns the delegate's boolean without interpreting it. The order of str and str2 must match
     * what the delegate expects, since nothing here checks or reorders them.
     */
    @Override
    public boolean checkAccess(String str, String str2) throws FloatingPanelView, ServiceException {
        return this.delegate.checkAccess(str, str2);
    }

    @Override
    public Profile loadProfile(ProfileQuery profileQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.loadProfile(profileQuery);
    }

    @Override
    public Config loadConfig(ConfigRequest configRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.loadConfig(configRequest);
    }

    @Override
    public CreateSessionResult createSession(CreateSessionRequest createSessionRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.createSession(createSessionRequest);
    }

    @Override
    public Cursor getCursor(CursorQuery cursorQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getCursor(cursorQuery);
    }

    @Override
    public Task getTask(TaskQuery taskQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getTask(taskQuery);
    }

    @Override
    public Metadata getMetadata(MetadataQuery metadataQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getMetadata(metadataQuery);
    }

    @Override
    public Account findAccount(AccountQuery accountQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.findAccount(accountQuery);
    }

    /**
     * getAccount takes an AccountKey and returns AccountInfo, while findAccount takes an
     * AccountQuery and returns Account. observeAccounts and observeAccountChanges keep the same
     * key and query pairing.
     */
    @Override
    public AccountInfo getAccount(AccountKey accountKey) throws FloatingPanelView, ServiceException {
        return this.delegate.getAccount(accountKey);
    }

    /**
     * updateSettings is the only synchronous call here that returns UpdateResult.
     * observeSettingsUpdates offers the same request as a task.
     */
    @Override
    public UpdateResult updateSettings(SettingsUpdate settingsUpdate) throws FloatingPanelView, ServiceException {
        return this.delegate.updateSettings(settingsUpdate);
    }

    @Override
    public Group getGroup(GroupQuery groupQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getGroup(groupQuery);
    }

    @Override
    public Note getNote(NoteQuery noteQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getNote(noteQuery);
    }

    /**
     * Declares only FloatingPanelView, not ServiceException, matching the interface method it
     * overrides.
     */
    @Override
    public String readText(TextSource textSource) throws FloatingPanelView {
        return this.delegate.readText(textSource);
    }

    @Override
    public Token getToken(TokenQuery tokenQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getToken(tokenQuery);
    }

    @Override
    public Report getReport(ReportQuery reportQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getReport(reportQuery);
    }

    @Override
    public Schedule getSchedule(ScheduleQuery scheduleQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getSchedule(scheduleQuery);
    }

    @Override
    public Filter getFilter(FilterQuery filterQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getFilter(filterQuery);
    }

    @Override
    public LockState getLockState(LockQuery lockQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getLockState(lockQuery);
    }

    /**
     * refreshItem and updateItem take the same ItemRequest type and return the same
     * ResumableUploadResult type. They differ only in which delegate method they reach, so
     * swapping the two calls by mistake would still compile.
     */
    @Override
    public ResumableUploadResult refreshItem(ItemRequest itemRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.refreshItem(itemRequest);
    }

    @Override
    public ResumableUploadResult updateItem(ItemRequest itemRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.updateItem(itemRequest);
    }

    @Override
    public Policy getPolicy(PolicyQuery policyQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getPolicy(policyQuery);
    }

    @Override
    public Attachment getAttachment(AttachmentQuery attachmentQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getAttachment(attachmentQuery);
    }

    @Override
    public ProfileState getProfileState(ProfileStateQuery profileStateQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getProfileState(profileStateQuery);
    }

    /**
     * The long j goes to the delegate after the two strings, in that order. Like readText, this
     * declares no ServiceException.
     */
    @Override
    public String buildKey(String str, String str2, long j) throws FloatingPanelView {
        return this.delegate.buildKey(str, str2, j);
    }

    @Override
    public Device getDevice(DeviceQuery deviceQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getDevice(deviceQuery);
    }

    @Override
    public Event getEvent(EventQuery eventQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getEvent(eventQuery);
    }

    @Override
    public Message getMessage(MessageQuery messageQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getMessage(messageQuery);
    }

    @Override
    public DeviceInfo getDeviceInfo(DeviceInfoQuery deviceInfoQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getDeviceInfo(deviceInfoQuery);
    }

    @Override
    public Request getRequest(RequestKey requestKey) throws FloatingPanelView, ServiceException {
        return this.delegate.getRequest(requestKey);
    }

    @Override
    public Channel getChannel(ChannelQuery channelQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getChannel(channelQuery);
    }

    @Override
    public Setting getSetting(SettingQuery settingQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getSetting(settingQuery);
    }

    /**
     * Returns a DataEntry, the type fetchRecord also returns, but from a SessionQuery.
     * observeSessions is the task-based counterpart.
     */
    @Override
    public DataEntry getSessionState(SessionQuery sessionQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getSessionState(sessionQuery);
    }

    @Override
    public FilterState getFilterState(FilterStateQuery filterStateQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getFilterState(filterStateQuery);
    }

    @Override
    public Link getLink(LinkQuery linkQuery) throws FloatingPanelView, ServiceException {
        return this.delegate.getLink(linkQuery);
    }

    @Override
    public Query getQuery(QueryRequest queryRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.getQuery(queryRequest);
    }

    /**
     * openWriter, openStream and openReader hand back whatever object the delegate creates. This
     * class keeps no reference to it, so closing or releasing it is left to the caller.
     */
    @Override
    public WriterStream openWriter(WriterOpenRequest writerOpenRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.openWriter(writerOpenRequest);
    }

    @Override
    public Stream openStream(StreamRequest streamRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.openStream(streamRequest);
    }

    @Override
    public Reader openReader(ReaderRequest readerRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.openReader(readerRequest);
    }

    /**
     * Sets the listener on the current delegate only. If delegate is replaced later, the new
     * instance does not receive this listener from here.
     */
    @Override
    public void setListener(Listener listener) {
        this.delegate.setListener(listener);
    }

    /**
     * The observe methods return the delegate's OSSAsyncTask directly. The mapper is passed
     * through and never called by this class.
     */
    @Override
    public OSSAsyncTask<SyncState> observeSyncState(SyncQuery syncQuery, Mapper<SyncQuery, SyncState> mapper) {
        // The returned task belongs to the caller, who can wait on it or cancel it. This wrapper
        // holds no reference to the tasks it returns, so replacing delegate does not touch tasks
        // already handed out.
        return this.delegate.observeSyncState(syncQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Status> observeStatus(StatusQuery statusQuery, Mapper<StatusQuery, Status> mapper) {
        return this.delegate.observeStatus(statusQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Profile> observeProfiles(ProfileQuery profileQuery, Mapper<ProfileQuery, Profile> mapper) {
        return this.delegate.observeProfiles(profileQuery, mapper);
    }

    @Override
    public OSSAsyncTask<ProfileState> observeProfilesState(ProfileStateQuery profileStateQuery, Mapper<ProfileStateQuery, ProfileState> mapper) {
        return this.delegate.observeProfilesState(profileStateQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Config> observeConfigs(ConfigRequest configRequest, Mapper<ConfigRequest, Config> mapper) {
        return this.delegate.observeConfigs(configRequest, mapper);
    }

    @Override
    public OSSAsyncTask<Metadata> observeMetadata(MetadataQuery metadataQuery, Mapper<MetadataQuery, Metadata> mapper) {
        return this.delegate.observeMetadata(metadataQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Batch> observeBatches(BatchRequest batchRequest, Mapper<BatchRequest, Batch> mapper) {
        return this.delegate.observeBatches(batchRequest, mapper);
    }

    /**
     * observeRecordsBatch matches fetchRecord (RecordQuery to DataEntry), and observeRecords
     * matches getRecord (RecordKey to Record). The observe names do not mirror the synchronous
     * ones, so match them by parameter types.
     */
    @Override
    public OSSAsyncTask<DataEntry> observeRecordsBatch(RecordQuery recordQuery, Mapper<RecordQuery, DataEntry> mapper) {
        return this.delegate.observeRecordsBatch(recordQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Record> observeRecords(RecordKey recordKey, Mapper<RecordKey, Record> mapper) {
        return this.delegate.observeRecords(recordKey, mapper);
    }

    /**
     * observeItems and observeUpdates share identical parameter and result types, so which
     * delegate path runs depends only on the method name called.
     */
    @Override
    public OSSAsyncTask<ResumableUploadResult> observeItems(ItemRequest itemRequest, Mapper<ItemRequest, ResumableUploadResult> mapper) {
        return this.delegate.observeItems(itemRequest, mapper);
    }

    @Override
    public OSSAsyncTask<Task> observeTasks(TaskQuery taskQuery, Mapper<TaskQuery, Task> mapper) {
        return this.delegate.observeTasks(taskQuery, mapper);
    }

    @Override
    public OSSAsyncTask<DataEntry> observeSessions(SessionQuery sessionQuery, Mapper<SessionQuery, DataEntry> mapper) {
        return this.delegate.observeSessions(sessionQuery, mapper);
    }

    /**
     * Takes a CreateSessionRequest to a CreateSessionResult, so it pairs with createSession rather
     * than with getSessionState.
     */
    @Override
    public OSSAsyncTask<CreateSessionResult> observeSessionsState(CreateSessionRequest createSessionRequest, Mapper<CreateSessionRequest, CreateSessionResult> mapper) {
        return this.delegate.observeSessionsState(createSessionRequest, mapper);
    }

    @Override
    public OSSAsyncTask<Policy> observePolicies(PolicyQuery policyQuery, Mapper<PolicyQuery, Policy> mapper) {
        return this.delegate.observePolicies(policyQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Device> observeDevices(DeviceQuery deviceQuery, Mapper<DeviceQuery, Device> mapper) {
        return this.delegate.observeDevices(deviceQuery, mapper);
    }

    @Override
    public OSSAsyncTask<DeviceInfo> observeDeviceInfo(DeviceInfoQuery deviceInfoQuery, Mapper<DeviceInfoQuery, DeviceInfo> mapper) {
        return this.delegate.observeDeviceInfo(deviceInfoQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Setting> observeSettings(SettingQuery settingQuery, Mapper<SettingQuery, Setting> mapper) {
        return this.delegate.observeSettings(settingQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Group> observeGroups(GroupQuery groupQuery, Mapper<GroupQuery, Group> mapper) {
        return this.delegate.observeGroups(groupQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Note> observeNotes(NoteQuery noteQuery, Mapper<NoteQuery, Note> mapper) {
        return this.delegate.observeNotes(noteQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Token> observeTokens(TokenQuery tokenQuery, Mapper<TokenQuery, Token> mapper) {
        return this.delegate.observeTokens(tokenQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Report> observeReports(ReportQuery reportQuery, Mapper<ReportQuery, Report> mapper) {
        return this.delegate.observeReports(reportQuery, mapper);
    }

    /**
     * observeLocks is the task-based form of getLockState. Both take a LockQuery and yield a
     * LockState.
     */
    @Override
    public OSSAsyncTask<LockState> observeLocks(LockQuery lockQuery, Mapper<LockQuery, LockState> mapper) {
        return this.delegate.observeLocks(lockQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Filter> observeFilters(FilterQuery filterQuery, Mapper<FilterQuery, Filter> mapper) {
        return this.delegate.observeFilters(filterQuery, mapper);
    }

    /**
     * Uses the same ReaderRequest as openReader, so one request object can serve either the
     * blocking or the task-based path.
     */
    @Override
    public OSSAsyncTask<Reader> observeReaders(ReaderRequest readerRequest, Mapper<ReaderRequest, Reader> mapper) {
        return this.delegate.observeReaders(readerRequest, mapper);
    }

    @Override
    public OSSAsyncTask<UpdateResult> observeSettingsUpdates(SettingsUpdate settingsUpdate, Mapper<SettingsUpdate, UpdateResult> mapper) {
        return this.delegate.observeSettingsUpdates(settingsUpdate, mapper);
    }

    @Override
    public OSSAsyncTask<Attachment> observeAttachments(AttachmentQuery attachmentQuery, Mapper<AttachmentQuery, Attachment> mapper) {
        return this.delegate.observeAttachments(attachmentQuery, mapper);
    }

    @Override
    public OSSAsyncTask<AccountInfo> observeAccounts(AccountKey accountKey, Mapper<AccountKey, AccountInfo> mapper) {
        return this.delegate.observeAccounts(accountKey, mapper);
    }

    @Override
    public OSSAsyncTask<Account> observeAccountChanges(AccountQuery accountQuery, Mapper<AccountQuery, Account> mapper) {
        return this.delegate.observeAccountChanges(accountQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Stream> observeStreams(StreamRequest streamRequest, Mapper<StreamRequest, Stream> mapper) {
        return this.delegate.observeStreams(streamRequest, mapper);
    }

    @Override
    public OSSAsyncTask<Link> observeLinks(LinkQuery linkQuery, Mapper<LinkQuery, Link> mapper) {
        return this.delegate.observeLinks(linkQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Channel> observeChannels(ChannelQuery channelQuery, Mapper<ChannelQuery, Channel> mapper) {
        return this.delegate.observeChannels(channelQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Message> observeMessages(MessageQuery messageQuery, Mapper<MessageQuery, Message> mapper) {
        return this.delegate.observeMessages(messageQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Cursor> observeCursors(CursorQuery cursorQuery, Mapper<CursorQuery, Cursor> mapper) {
        return this.delegate.observeCursors(cursorQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Request> observeRequests(RequestKey requestKey, Mapper<RequestKey, Request> mapper) {
        return this.delegate.observeRequests(requestKey, mapper);
    }

    @Override
    public OSSAsyncTask<Query> observeQueries(QueryRequest queryRequest, Mapper<QueryRequest, Query> mapper) {
        return this.delegate.observeQueries(queryRequest, mapper);
    }

    @Override
    public OSSAsyncTask<Event> observeEvents(EventQuery eventQuery, Mapper<EventQuery, Event> mapper) {
        return this.delegate.observeEvents(eventQuery, mapper);
    }

    @Override
    public OSSAsyncTask<Schedule> observeSchedules(ScheduleQuery scheduleQuery, Mapper<ScheduleQuery, Schedule> mapper) {
        return this.delegate.observeSchedules(scheduleQuery, mapper);
    }

    @Override
    public OSSAsyncTask<FilterState> observeFilterStates(FilterStateQuery filterStateQuery, Mapper<FilterStateQuery, FilterState> mapper) {
        return this.delegate.observeFilterStates(filterStateQuery, mapper);
    }

    /**
     * Pairs with openWriter through WriterOpenRequest. observeWriters, further down, pairs with
     * openWriterSession through WriterRequest, so the two writer paths use distinct request and
     * result types.
     */
    @Override
    public OSSAsyncTask<WriterStream> observeWriterStream(WriterOpenRequest writerOpenRequest, Mapper<WriterOpenRequest, WriterStream> mapper) {
        return this.delegate.observeWriterStream(writerOpenRequest, mapper);
    }

    @Override
    public OSSAsyncTask<ResumableUploadResult> observeUpdates(ItemRequest itemRequest, Mapper<ItemRequest, ResumableUploadResult> mapper) {
        return this.delegate.observeUpdates(itemRequest, mapper);
    }

    /**
     * Declares no checked exceptions, unlike the synchronous getters. The two strings pass through
     * in the order given.
     */
    @Override
    public String resolveName(String str, String str2) {
        return this.delegate.resolveName(str, str2);
    }

    /**
     * Returns nothing and declares only IOException, so failure shows up as that exception, or an
     * unchecked one, rather than as a result value.
     */
    @Override
    public void writeItem(ItemRequest itemRequest) throws IOException {
        this.delegate.writeItem(itemRequest);
    }

    /**
     * Opens a WriterSession synchronously from a WriterRequest and may throw either declared
     * exception from the delegate.
     */
    @Override
    public WriterSession openWriterSession(WriterRequest writerRequest) throws FloatingPanelView, ServiceException {
        return this.delegate.openWriterSession(writerRequest);
    }

    /**
     * Returns the delegate's task for the same WriterRequest that openWriterSession takes, so a
     * caller can choose blocking or task-based access to one writer operation.
     */
    @Override
    public OSSAsyncTask<WriterSession> observeWriters(WriterRequest writerRequest, Mapper<WriterRequest, WriterSession> mapper) {
        return this.delegate.observeWriters(writerRequest, mapper);
    }
}
